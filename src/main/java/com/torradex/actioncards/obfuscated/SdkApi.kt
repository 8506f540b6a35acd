/*
 * Suspending calls for registering and unregistering a device, updating streams and sending an
 * event. Each returns an ApiResult of unchecked payload type, and sendEvent also takes an
 * AACSDK.SendEventListener.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.events.AACEventPayload

interface SdkApi {
    suspend fun registerDevice(fcmToken: String, appId: String, deviceId: String): ApiResult<*>
    suspend fun unregisterDevice(appId: String, deviceId: String, authToken: String): ApiResult<*>
    suspend fun updateStreams(
        appId: String,
        deviceId: String,
        streamContainerIds: List<String>,
        notificationsEnabled: Boolean?): ApiResult<*>
    suspend fun sendEvent(payload: AACEventPayload, listener: AACSDK.SendEventListener):ApiResult<*>
}
