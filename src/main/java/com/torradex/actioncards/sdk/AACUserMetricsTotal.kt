package com.torradex.actioncards.sdk

import androidx.annotation.Keep
import androidx.room.TypeConverters
import com.torradex.actioncards.analytics.utils.UserMetricsConverters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the total user metrics.
 * @property activeCardInstanceIds List of active card instance IDs.
 * @property unseenCardInstanceIds List of unseen card instance IDs.
 */
@JsonClass(generateAdapter = true)
@Keep
@TypeConverters(UserMetricsConverters::class)
data class AACUserMetricsTotal (
    @Json(name = "activeCardInstanceIds")
    val activeCardInstanceIds: List<String>,
    @Json(name = "unseenCardInstanceIds")
    val unseenCardInstanceIds: List<String>,
)
