package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEventList
import com.torradex.actioncards.feed.data.model.CardResponseFormat
import com.torradex.actioncards.sdk.events.AACEventPayload
import com.torradex.actioncards.services.model.NotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayloadWithNotificationEnabled
import com.torradex.actioncards.services.model.UpdateUserPayload
import java.io.File
import java.io.InputStream

/**
 * Every call suspends. All but downloadStream report their outcome as an ApiResult rather than as
 * a bare value.
 */
interface FeedApi {
    suspend fun fetchUserMetrics(
        token: String,
        eTag: String,
        siteId: String,
    ): ApiResult<*>

    /**
     * Unlike fetchUserMetrics, this is scoped to a container and an instance. filter defaults to null, so
     * callers may leave it out.
     */
    suspend fun feed(
        siteId: String,
        auth: String,
        eTag: String,
        containerId: String,
        instanceId: String,
        filter: String? = null,
    ): ApiResult<*>

    /**
     * Returns the open InputStream itself rather than an ApiResult, so the caller is responsible
     * for closing it.
     */
    suspend fun downloadStream(
        url: String,
    ): InputStream

    suspend fun uploadFile(
        url: String,
        file: File,
        destinationFileName: String,
    ): ApiResult<*>

    /**
     * Takes no auth or token parameter. Its parameters match sendAnalyticsEvents exactly.
     */
    suspend fun sendEvents(
        siteId: String,
        instanceId: String,
        events: AnalyticsEventList,
    ): ApiResult<*>

    /**
     * Same parameter shape as registerNotifications. Only the parameter name for the auth
     * value differs.
     */
    suspend fun deregisterNotifications(
        siteId: String,
        authToken: String,
        instanceId: String,
        payload: NotificationRegistrationPayload,
    ): ApiResult<*>

    suspend fun updateUser(
        siteId: String,
        token: String,
        payload: UpdateUserPayload,
    ): ApiResult<*>

    suspend fun registerNotifications(
        siteId: String,
        auth: String,
        instanceId: String,
        payload: NotificationRegistrationPayload,
    ): ApiResult<*>

    /**
     * Takes a target bucket and a card instance ID in addition to the container and instance IDs
     * that feed uses.
     */
    suspend fun requestUploadUrl(
        siteId: String,
        auth: String,
        eTag: String,
        containerId: String,
        instanceId: String,
        fileName: String,
        targetBucketId: String,
        cardInstanceId: String,
        requireConversion: Boolean,
    ): ApiResult<*>

    suspend fun saveCardResponse(
        siteId: String,
        token: String,
        response: CardResponseFormat,
        containerId: String,
        instanceId: String,
    ): ApiResult<*>

    suspend fun snoozeCard(
        siteId: String,
        token: String,
        cardId: String,
        interval: String,
        containerId: String,
        instanceId: String,
    ): ApiResult<*>

    suspend fun dismissCard(
        siteId: String,
        token: String,
        cardId: String,
        containerId: String,
        instanceId: String,
    ): ApiResult<*>

    /**
     * Register for push notifications on this stream container.
     *
     * @param payload The request payload. See [StreamContainerNotificationRegistrationPayload].
     */
    suspend fun registerStreamContainerNotifications(
        siteId: String,
        auth: String,
        instanceId: String,
        payload: StreamContainerNotificationRegistrationPayload,
    ): ApiResult<*>

    /**
     * Enable or disable push notifications on this stream container.
     * Send an instance of [StreamContainerNotificationRegistrationPayloadWithNotificationEnabled].
     *
     * @param payload The request payload. See [StreamContainerNotificationRegistrationPayloadWithNotificationEnabled].
     */
    suspend fun registerStreamContainerNotificationsEnabled(
        siteId: String,
        auth: String,
        instanceId: String,
        payload: StreamContainerNotificationRegistrationPayloadWithNotificationEnabled,
    ): ApiResult<*>

    /**
     * Fetch a stream container.
     *
     * @param streamContainerId The ID of the container to fetch.
     * @param eTag  ETag
     * @param instanceId The instance ID.
     */
    suspend fun fetchStreamContainer(
        siteId: String,
        streamContainerId: String,
        eTag: String,
        instanceId: String,
    ): ApiResult<*>

    /**
     * Keyed by environmentId instead of siteId, unlike every other call here.
     */
    suspend fun sendSdkEvent(
        environmentId: String,
        authToken: String,
        instanceId: String,
        payload: AACEventPayload,
    ): ApiResult<*>

    /**
     * Like sendEvents, this carries no auth token.
     */
    suspend fun sendAnalyticsEvents(
        siteId: String,
        instanceId: String,
        events: AnalyticsEventList,
    ): ApiResult<*>
}
