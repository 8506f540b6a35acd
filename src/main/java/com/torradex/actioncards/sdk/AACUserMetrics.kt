package com.torradex.actioncards.sdk

import androidx.annotation.Keep
import androidx.room.Embedded
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user's card metrics across stream containers. */
@JsonClass(generateAdapter = true)
@Keep
data class AACUserMetrics(
    @Embedded
    @Json(name = "aggregates")
    val aggregates: AACUserMetricsAggregates?
) {
    /** Unseen cards over all stream containers. */
    val unseenCards: Int
        get() = aggregates?.cards?.total?.unseenCardInstanceIds?.size ?: 0

    /** Unseen cards in the stream container with this id. */
    fun unseenCardsForStreamContainer(containerId: String): Int =
        aggregates?.cards?.byContainer?.firstOrNull { it.containerId == containerId }
            ?.unseenCardInstanceIds?.size ?: 0
}

/** The aggregates part of [AACUserMetrics]. */
@JsonClass(generateAdapter = true)
@Keep
data class AACUserMetricsAggregates(
    @Embedded
    @Json(name = "cards")
    val cards: AACUserMetricsCards?
)
