/*
 * Holds analytics events under the JSON key "data", splits them into per-site lists by siteId and
 * maps each event to one of two API shapes; consumedCount is back at zero whenever groupByKey
 * returns.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnalyticsEventList(
    @Json(name = "data")
    private var events: MutableList<AnalyticsEvent> = mutableListOf(),
) {
    // Number of leading events already handed out by groupByKey and due to be dropped.
    @Transient
    private var consumedCount: Int = 0

    private fun trimConsumed() {
        if (consumedCount > 0) {
            events = events.subList(consumedCount, events.size)
            consumedCount = 0
        }
    }

    /**
     * Marks every current event consumed, groups that prefix by siteId into new lists, then trims
     * it away; e.g. events for sites A, A, B yield {A: 2 events, B: 1 event} and leave this list
     * empty.
     */
    fun groupByKey(): HashMap<String, AnalyticsEventList> {
        consumedCount = events.size
        return events
            .subList(0, consumedCount)
            .groupBy(AnalyticsEvent::siteId)
            .mapValuesTo(HashMap()) { AnalyticsEventList(it.value.toMutableList()) }
            .also { trimConsumed() }
    }

    fun getEvents(): List<AnalyticsEvent> = events

    fun isEmpty(): Boolean = events.isEmpty()

    fun toApiList(): AnalyticsEventListForApi {
        return AnalyticsEventListForApi(events.map { it.toApiEvent() })
    }

    fun toCustomApiList(): CustomEventListForApi {
        return CustomEventListForApi(events.map { it.toCustomApiEvent() })
    }

    fun getEventNames(): List<String> = events.map { it.identifier }
}
