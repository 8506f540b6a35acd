/*
 * Declares the HTTP endpoints the SDK calls, as a Retrofit service interface whose implementation
 * Retrofit generates at run time. Every method except downloadFile sends the same three fixed
 * headers plus API key, SDK version, device and timezone headers, and fills a project id into the
 * path. The caller supplies every per-call value, including the Authorization value and the etag.
 * Each suspend method except downloadFile returns a Response wrapper, so HTTP error statuses come
 * back as values to inspect rather than as exceptions. Transport failures still throw. Bodies and
 * replies pass through whatever converter the Retrofit instance was built with.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEventListForApi
import com.torradex.actioncards.analytics.model.CustomEventListForApi
import com.torradex.actioncards.feed.data.model.CardFeed
import com.torradex.actioncards.feed.data.model.CardResponseFormat
import com.torradex.actioncards.feed.data.model.ThemePayload
import com.torradex.actioncards.feed.repositories.DismissRequestBody
import com.torradex.actioncards.feed.repositories.OkResponse
import com.torradex.actioncards.feed.repositories.SnoozeRequestBody
import com.torradex.actioncards.feed.repositories.UploadUrlResponse
import com.torradex.actioncards.sdk.AACUserMetrics
import com.torradex.actioncards.sdk.events.AACEventPayloadBody
import com.torradex.actioncards.sdk.events.AACEventResponse
import com.torradex.actioncards.services.model.NotificationDeregistrationPayload
import com.torradex.actioncards.services.model.NotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayloadWithNotificationEnabled
import com.torradex.actioncards.services.model.UpdateUserPayload

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. A base URL ending in /v1/ still yields /{id}/feed/{feed_id}
 * directly under the host. Path values are URL-encoded before substitution, so an id containing a
 * slash becomes %2F rather than a new segment.
 */
internal interface ActionCardsApi {

    // -------------------------------------------------------------------------
    // Get container theme
    // -------------------------------------------------------------------------

    @GET("/{id}/theme/{feed_id}")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Sends only the API key and no Authorization header, unlike the feed call. The etag goes into
     * If-None-Match. When the server answers 304 Not Modified, isSuccessful is false and body() is
     * null, so the previously cached theme remains the one to use rather than an empty reply.
     */
    suspend fun getTheme(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("If-None-Match") etag: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Path("feed_id") containerId: String,
    ): Response<ThemePayload>

    // -------------------------------------------------------------------------
    // Get container feed
    // -------------------------------------------------------------------------

    @GET("/{id}/feed/{feed_id}")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Carries both the API key and the Authorization value, and handles the etag as getTheme does.
     * A null filter leaves the filters query parameter out entirely. A non-null filter is
     * URL-encoded into it, so a JSON filter string needs no manual escaping.
     */
    suspend fun getFeed(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("If-None-Match") etag: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Path("feed_id") containerId: String,
        @Query("filters") filter: String?,
    ): Response<CardFeed>

    // -------------------------------------------------------------------------
    // Get user metrics
    // -------------------------------------------------------------------------

    @GET("/{id}/user-metrics")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Unlike the other authorized calls, sends no instance id header. The etag works as in
     * getTheme, so a 304 reply has a null body.
     */
    suspend fun getUserMetrics(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("If-None-Match") etag: String,
        @Path("id") projectId: String,
    ): Response<AACUserMetrics>

    // -------------------------------------------------------------------------
    // Update user information
    // -------------------------------------------------------------------------

    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Response<Unit> means the reply body is read and discarded, not parsed into an object; only
     * the status code shows whether the update was accepted.
     */
    @PUT("/{id}/update-user")
    suspend fun updateUser(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Path("id") projectId: String,
        @Body userPayload: UpdateUserPayload,
    ): Response<Unit>

    // -------------------------------------------------------------------------
    // Send Card Analytics Events
    // -------------------------------------------------------------------------

    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Sends no Authorization header; the API key, instance id and client app version identify the
     * caller instead. It shares the PUT path with sendCustomEvents and differs only in body type,
     * so the server sees card events and custom events apart only through the serialized JSON.
     */
    @PUT("/{id}/analytics")
    suspend fun sendAnalyticsEvents(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Header("X-Atomic-SDK-Client-App-Version") appVersion: String,
        @Path("id") projectId: String,
        @Body analyticsEventsData: AnalyticsEventListForApi,
    ): Response<Unit>

    // -------------------------------------------------------------------------
    // Send Custom Analytics Events
    // -------------------------------------------------------------------------

    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Uses the same endpoint and headers as sendAnalyticsEvents. A separate method lets Retrofit
     * pick the body serializer from the declared parameter type, which here is
     * CustomEventListForApi.
     */
    @PUT("/{id}/analytics")
    suspend fun sendCustomEvents(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Header("X-Atomic-SDK-Client-App-Version") appVersion: String,
        @Path("id") projectId: String,
        @Body analyticsEventsData: CustomEventListForApi,
    ): Response<Unit>

    // -------------------------------------------------------------------------
    // Send card responses
    // -------------------------------------------------------------------------

    @POST("/{id}/response")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Returns a parsed OkResponse only for a 2xx status. Otherwise body() is null and the server's
     * error text can be reached only through errorBody().
     */
    suspend fun submitCardResponse(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body cardResponseData: CardResponseFormat,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Send card dismissal
    // -------------------------------------------------------------------------

    @POST("/{id}/dismiss")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Shaped like submitCardResponse: a POST carrying Authorization and instance id, with the body
     * serialized from DismissRequestBody and the same null body on a non-2xx status.
     */
    suspend fun dismissCard(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body dismissRequestData: DismissRequestBody,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Send card snooze
    // -------------------------------------------------------------------------

    @POST("/{id}/snooze")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Same shape as dismissCard; only the path and the SnoozeRequestBody payload differ.
     */
    suspend fun snoozeCard(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body snoozedCardData: SnoozeRequestBody,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Send events
    // -------------------------------------------------------------------------

    @HTTP(method = "POST", path = "/{id}/event", hasBody = true)
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    suspend fun sendEvent(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body eventData: AACEventPayloadBody,
    ): Response<AACEventResponse>

    // -------------------------------------------------------------------------
    // Register Notification Token
    // -------------------------------------------------------------------------

    @PUT("/{id}/register")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Sends the notification registration payload with Authorization and instance id. Any status
     * outside 200–299 leaves body() null.
     */
    suspend fun registerNotifications(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body notificationTokenData: NotificationRegistrationPayload,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Deregister Notification Token
    // -------------------------------------------------------------------------

    @HTTP(method = "DELETE", path = "/{id}/deregister-token", hasBody = true)
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    suspend fun deregisterToken(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body tokenRemovalData: NotificationDeregistrationPayload,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Register containers
    // -------------------------------------------------------------------------

    @PUT("/{id}/register-containers")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Shares the PUT path and headers with registerContainersWithNotifications. The two differ
     * only in payload type, so the JSON the server receives depends on which of the two methods
     * the caller invokes.
     */
    suspend fun registerContainers(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body tokenData: StreamContainerNotificationRegistrationPayload,
    ): Response<OkResponse>

    // -------------------------------------------------------------------------
    // Register containers with notifications enabled
    // -------------------------------------------------------------------------

    @PUT("/{id}/register-containers")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * Called instead of registerContainers when the caller holds a
     * StreamContainerNotificationRegistrationPayloadWithNotificationEnabled rather than the plain
     * payload.
     */
    suspend fun registerContainersWithNotifications(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Path("id") projectId: String,
        @Body tokenData: StreamContainerNotificationRegistrationPayloadWithNotificationEnabled,
    ): Response<OkResponse>

    /**
     * This is the only GET that carries both an Authorization header and a client app version
     * header. Its etag handling matches getTheme, so a 304 reply has a null body.
     */
    @GET("/{id}/get-file-upload-url")
    @Headers(
        "Content-Type: application/json",
        "X-Atomic-SDK-Platform: Android",
        "Accept: application/json",
    )
    /**
     * filename, targetBucketId and card_instance_id are always added to the query, each
     * URL-encoded. A null jpegConvert drops jpeg_convert from the query altogether.
     */
    suspend fun getFileUploadUrl(
        @Header("X-Atomic-SDK-API-Key") apiKey: String,
        @Header("X-Atomic-SDK-Version") sdkVersion: String,
        @Header("X-Atomic-SDK-Device") sdkDevice: String,
        @Header("X-Atomic-SDK-Timezone") sdkTimezone: String,
        @Header("Authorization") authorization: String,
        @Header("If-None-Match") etag: String,
        @Header("X-Atomic-SDK-Instance-ID") appInstanceId: String,
        @Header("X-Atomic-SDK-Client-App-Version") appVersion: String,
        @Path("id") projectId: String,
        @Query("filename") fileName: String,
        @Query("targetBucketId") targetBucketId: String,
        @Query("card_instance_id") cardInstanceId: String,
        @Query("jpeg_convert") jpegConvert: String?,
    ): Response<UploadUrlResponse>

    @GET
    suspend fun downloadFile(
        @Url fileUrl: String?,
        @Header("User-Agent") userAgent: String = "Mozilla/5.0"
    ): ResponseBody
}
