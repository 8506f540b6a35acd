/*
 * Wraps FeedApi's notification-registration and event endpoints, implementing SdkApi on top of the
 * token lookup inherited from AuthTokenProvider. Each method gets a token, builds a payload, makes
 * one FeedApi call, logs according to the ApiResult variant, and returns that same result object.
 * unregisterDevice is the exception, since its caller supplies the token. sendEvent also reports
 * its outcome through a SendEventListener. The class holds no state beyond the injected api, and
 * the instance id is read from ActionCardsFacade on every call.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.repositories.OkResponse
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.events.AACEventPayload
import com.torradex.actioncards.sdk.events.AACEventResponse
import com.torradex.actioncards.services.model.NotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayloadWithNotificationEnabled

/**
 * Every call sends the environment id, a token and the active instance id, or an empty string when
 * no instance is active. Exceptions are logged and returned as ApiResult.UnknownFailure
 * rather than thrown.
 */
internal class SdkApiImpl(
    private val api: FeedApi
) : AuthTokenProvider(), SdkApi {

    override suspend fun registerDevice(fcmToken: String, appId: String, deviceId: String): ApiResult<*> {
        return try {
            // getToken runs inside the try, so a failure to obtain a token is logged and becomes
            // UnknownFailure rather than propagating.
            val authToken = getToken()
            val response = api.registerNotifications(
                AACSDKConfig.environmentId,
                authToken,
                ActionCardsFacade.activeInstance?.instanceId ?: "",
                NotificationRegistrationPayload(appId, deviceId, fcmToken)
            )
            if (response is ApiResult.DataSuccess<*>) {
                // The cast is unchecked: the success body is assumed to be OkResponse, and the
                // smart cast lets the else branch read data without casting again.
                if ((response as ApiResult.DataSuccess<OkResponse>).data.ok) {
                    Logger.info("Successfully registered device for notifications")
                } else if (!response.data.ok) {
                    // A body with ok = false is only logged; the DataSuccess is still returned, so
                    // callers must check data.ok themselves.
                    Logger.error(Error("Could not register device for notifications without error"))
                }
            }
            // Any result other than DataSuccess, such as an HTTP or connection failure, is
            // returned here without being logged.
            response
        } catch (e: Exception) {
            Logger.error(Error("Could not register device for notifications with error: " + e.message))
            ApiResult.UnknownFailure
        }
    }

    override suspend fun updateStreams(
        appId: String,
        deviceId: String,
        streamContainerIds: List<String>,
        notificationsEnabled: Boolean?
    ): ApiResult<*> {
        return try {
            val authToken = getToken()
            // A null flag selects the endpoint whose payload has no enabled field. Both true and
            // false select the flagged endpoint, so false is sent explicitly rather than omitted.
            val response = if (notificationsEnabled != null) {
                api.registerStreamContainerNotificationsEnabled(
                    AACSDKConfig.environmentId,
                    authToken,
                    ActionCardsFacade.activeInstance?.instanceId ?: "",
                    StreamContainerNotificationRegistrationPayloadWithNotificationEnabled(
                        appId,
                        deviceId,
                        streamContainerIds,
                        notificationsEnabled
                    )
                )
            } else {
                api.registerStreamContainerNotifications(
                    AACSDKConfig.environmentId,
                    authToken,
                    ActionCardsFacade.activeInstance?.instanceId ?: "",
                    StreamContainerNotificationRegistrationPayload(appId, deviceId, streamContainerIds)
                )
            }
            if (response is ApiResult.DataSuccess<*>) {
                if ((response as ApiResult.DataSuccess<OkResponse>).data.ok) {
                    Logger.info("Successfully registered streams for notifications")
                } else if (!response.data.ok) {
                    Logger.error(Error("Could not register streams for notifications without error"))
                }
            }
            response
        } catch (e: Exception) {
            Logger.error(Error("Could not register streams for notifications with error: " + e.message))
            ApiResult.UnknownFailure
        }
    }

    override suspend fun sendEvent(
        payload: AACEventPayload,
        listener: AACSDK.SendEventListener
    ): ApiResult<*> {

        return try {
            val authToken = getToken()
            val response = api.sendSdkEvent(
                AACSDKConfig.environmentId,
                authToken,
                ActionCardsFacade.activeInstance?.instanceId ?: "",
                payload
            )
            if (response is ApiResult.DataSuccess<*>) {
                Logger.info("Successfully sent event - ${payload.name}")
                val data = (response as ApiResult.DataSuccess<AACEventResponse>).data
                // A missing batchId is passed to the listener as an empty string.
                listener.onSuccess(data.batchId ?: "", data.processedEvents)
            } else if (response !is ApiResult.EmptySuccess) {
                val errorMessage = when (response) {
                    is ApiResult.ExceptionResult ->
                        "Failed to send event. Cannot connect to server."

                    is ApiResult.HttpErrorResult -> {
                        // This assumes HTTP errors on this endpoint carry EventApiCallDetails. If
                        // eventResponse or errors is null, the message prints "null"; titles ["A",
                        // "B"] print as "[A, B]".
                        val errors = (response.apiCallDetails as EventApiCallDetails).eventResponse?.errors?.map { it.title }
                        "Failed to send event. The following errors were returned:\n$errors"
                    }

                    else -> null
                }
                // Variants other than ExceptionResult and HttpErrorResult give a null message, so
                // the listener receives no callback at all for them.
                errorMessage?.let {
                    val e = Exception(it)
                    Logger.error(e)
                    listener.onError(e)
                }
            }
            response
        } catch (e: Exception) {
            Logger.error(e)
            // This also fires if listener.onSuccess itself throws, because that call sits inside
            // the try.
            listener.onError(e)
            ApiResult.UnknownFailure
        }
    }

    override suspend fun unregisterDevice(
        appId: String,
        deviceId: String,
        authToken: String
    ): ApiResult<*> {
        return try {
            // Unlike the other methods, this one does not call getToken; it uses the authToken
            // argument as given.
            val response = api.deregisterNotifications(
                AACSDKConfig.environmentId,
                authToken,
                ActionCardsFacade.activeInstance?.instanceId ?: "",
                NotificationRegistrationPayload(appId, deviceId, null)
            )
            if (response is ApiResult.DataSuccess<*>) {
                if ((response as ApiResult.DataSuccess<OkResponse>).data.ok) {
                    Logger.info("Successfully deregistered device for notifications")
                } else if (!response.data.ok) {
                    Logger.error(Error("Could not deregister device for notifications without error"))
                }
            }
            response
        } catch (e: Exception) {
            Logger.error(Error("Could not deregister device for notifications with error: " + e.message))
            ApiResult.UnknownFailure
        }
    }
}
