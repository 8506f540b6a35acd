/*
 * Request body mapping each string key to a list of from/to string pairs.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserNotifyDaysPayload(
    val notifyDays: Map<String, List<UpdateUserNotifyTimesPayload>>
)
