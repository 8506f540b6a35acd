/*
 * Request body for one from/to pair; both strings are required.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserNotifyTimesPayload(
    val from: String,
    val to: String
)
