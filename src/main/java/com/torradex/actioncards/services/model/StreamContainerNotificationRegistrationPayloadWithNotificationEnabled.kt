/*
 * Same as the stream container payload, plus a required flag for whether notifications are
 * enabled.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamContainerNotificationRegistrationPayloadWithNotificationEnabled(
    val appId: String,
    val deviceId: String,
    val streamContainerIds: List<String>,
    val notificationsEnabled: Boolean
)
