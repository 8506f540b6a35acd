/*
 * Read-only list of API-shaped analytics events, written under the JSON key "data" and empty by
 * default.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnalyticsEventListForApi(
    @Json(name = "data")
    private val events: List<AnalyticEventForApi> = emptyList(),
) {
    fun getEvents(): List<AnalyticEventForApi> = events
}
