/*
 * Parses incoming push payloads and sends device, token, stream-container and event requests to
 * the SdkApi, reporting failures to the analytics tracker. Each network method launches a
 * coroutine in a fresh CoroutineScope built from the injected dispatcher, so calls return at once
 * and results reach the optional callback on that dispatcher's threads. App and device ids come
 * from ContextUtils: the register methods read them on the caller's thread before launching, while
 * deregisterDevice reads them inside the coroutine. Stream-container updates report both
 * HttpErrorResult and ExceptionResult details; the other network methods report only
 * HttpErrorResult.
 */
package com.torradex.actioncards.obfuscated

import android.content.Context
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.lib.SingleToArray
import com.torradex.actioncards.obfuscated.ApiResult.ExceptionResult
import com.torradex.actioncards.obfuscated.ApiResult.HttpErrorResult
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.events.AACEventPayload
import com.torradex.actioncards.sdk.notifications.AACPushNotification
import com.torradex.actioncards.sdk.notifications.AACSDKRegistrationCallback
import com.torradex.actioncards.sdk.notifications.toAACSDKRegistrationCallback
import com.torradex.actioncards.services.model.NotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

class NotificationRegistrationService(val miniAACAnalytics: SdkAnalyticsTracker,
                                      val repository: SdkApi,
                                      private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
                                      val contextUtils: ContextUtils = ContextUtils()
) {
    private val registrationPayloadAdapter : JsonAdapter<NotificationRegistrationPayload>
    private val containerPayloadAdapter : JsonAdapter<StreamContainerNotificationRegistrationPayload>
    private val moshi : Moshi = Moshi.Builder().add(
        SingleToArray.Adapter.FACTORY).build()
    /**
     * The payload is decoded as an untyped map, so nested objects become maps and numbers become
     * Double.
     */
    private val mapType : ParameterizedType = Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(mapType)

    init {
        // Each adapter is built with the SingleToArray adapter factory
        val builder = Moshi.Builder()
        registrationPayloadAdapter = builder.add(SingleToArray.Adapter.FACTORY).build().adapter(NotificationRegistrationPayload::class.java)
        containerPayloadAdapter = Moshi.Builder().add(SingleToArray.Adapter.FACTORY).build().adapter(StreamContainerNotificationRegistrationPayload::class.java)
    }

    /**
     * Returns null when the JSON decodes to null or when "source" is not exactly the expected
     * string; malformed JSON makes fromJson throw.
     */
    fun parsePushNotification(payload: String) : AACPushNotification? {
        val data = mapAdapter.fromJson(payload)
        if (data != null && data["source"] == "io.atomic") {
            // These hard casts throw if either id is absent or is not a string, because a null
            // value cannot be cast to a non-null String.
            val streamContainerId = data["streamContainerId"] as String
            val cardInstanceId = data["cardInstanceId"] as String
            // The received event is tracked only for payloads that pass the source check, and it
            // is tracked before the notification object is built.
            miniAACAnalytics.trackNotificationReceived(streamContainerId, cardInstanceId)
            // The detail field uses a safe cast, so a missing or non-object detail yields a null
            // detailMap; the map's value types are not checked.
            return AACPushNotification(
                streamContainerId = streamContainerId,
                cardInstanceId = cardInstanceId,
                detailMap = data["detail"] as? Map<String, String>
            )
        }

        return null
    }

    fun deregisterDevice(
        context: Context,
        authToken: String,
        callback: ((AACSDKRegistrationCallback) -> Unit)?
    ) {
        // The scope is created per call and is not kept anywhere, so nothing here cancels the
        // request once it has started.
        val receiverScope = CoroutineScope(dispatcher)
        receiverScope.launch {

            repository.unregisterDevice(
                contextUtils.getAppId(context),
                contextUtils.getDeviceId(context),
                authToken
            ).also { result ->
                if (result is HttpErrorResult) {
                    // Exception results are not reported here, but they still reach the callback.
                    result.apiCallDetails?.let{miniAACAnalytics.onApiCall(it)}
                }

                // The callback gets every result, successes included, and it runs on the
                // dispatcher's thread, not the caller's.
                callback?.invoke(result.toAACSDKRegistrationCallback())
            }
        }
    }

    fun registerFcmToken(context: Context, fcmToken: String, callback: ((AACSDKRegistrationCallback) -> Unit)?) {
        val appId = contextUtils.getAppId(context)
        val deviceId = contextUtils.getDeviceId(context)

        val receiverScope = CoroutineScope(dispatcher)
        receiverScope.launch {
            repository.registerDevice(fcmToken, appId, deviceId).also { result ->
                if (result is HttpErrorResult) {
                    result.apiCallDetails?.let{miniAACAnalytics.onApiCall(it)}
                }
                callback?.invoke(result.toAACSDKRegistrationCallback())
            }
        }
    }

    fun registerStreamContainers(context: Context, streamContainerIds: MutableList<String>, enabled: Boolean?, callback: ((AACSDKRegistrationCallback) -> Unit)?) {
        val appId = contextUtils.getAppId(context)
        val deviceId = contextUtils.getDeviceId(context)

        val receiverScope = CoroutineScope(dispatcher)
        // the update runs in NonCancellable so it is not cancelled midway
        receiverScope.launch {
            // The callback also runs inside NonCancellable, so it is invoked even if the
            // surrounding job is cancelled.
            withContext(NonCancellable) {
                repository.updateStreams(appId, deviceId, streamContainerIds, enabled).also { result ->
                    val apiCallDetails = when (result) {
                        is HttpErrorResult -> {
                            result.apiCallDetails
                        }
                        is ExceptionResult -> {
                            result.apiCallDetails
                        }
                        else -> null
                    }

                    // A failure without call details is neither tracked nor logged, yet it is
                    // still passed to the callback below.
                    apiCallDetails?.let {
                        miniAACAnalytics.onApiCall(it)
                        Logger.debug("registerStreamForNotifications failed with $result")
                    }

                    callback?.invoke(
                        result.toAACSDKRegistrationCallback()
                    )
                }
            }
        }
    }

    /**
     * The listener is handed to repository.sendEvent, and this method never invokes it itself.
     */
    fun sendEvent(eventPayload: AACEventPayload, listener: AACSDK.SendEventListener) {
        val receiverScope = CoroutineScope(dispatcher)
        receiverScope.launch {
            repository.sendEvent(eventPayload, listener).also { result ->
                if (result is HttpErrorResult) {
                    result.apiCallDetails?.let {
                        miniAACAnalytics.onApiCall(it)
                    }
                }
            }
        }
    }
}
