/*
 * Payload tying an app and device to a list of stream container IDs.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamContainerNotificationRegistrationPayload(
    val appId: String,
    val deviceId: String,
    val streamContainerIds: List<String>
)
