/*
 * Holds two non-null strings, appId and deviceId, read and written as JSON.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDeregistrationPayload(
        val appId: String,
        val deviceId: String
)
