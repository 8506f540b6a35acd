/*
 * Pairs a required containerId with optional lists of active and unseen card instance ids; Moshi
 * generates its JSON adapter.
 */
package com.torradex.actioncards.sdk

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AACUserMetricsContainer(
        @Json(name = "containerId")
        val containerId: String,
        @Json(name = "activeCardInstanceIds")
        val activeCardInstanceIds: List<String>?,
        @Json(name = "unseenCardInstanceIds")
        val unseenCardInstanceIds: MutableList<String>?
)
