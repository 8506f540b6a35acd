/*
 * Pairs per-container card lists with an overall total; Moshi generates its JSON adapter, and
 * @Embedded has Room store the fields of total in the enclosing row.
 */
package com.torradex.actioncards.sdk

import androidx.annotation.Keep
import androidx.room.Embedded
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AACUserMetricsCards(
        @Json(name = "byContainer")
        val byContainer: MutableList<AACUserMetricsContainer>?,
        @Embedded
        @Json(name = "total")
        val total: AACUserMetricsTotal?
)
