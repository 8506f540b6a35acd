/*
 * Describes one custom analytics event as sent to the API, with the JSON name of each property.
 * Fields left out at construction take defaults, so each instance gets a fresh random UUID id and
 * a UTC timestamp taken when it is built.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * With generateAdapter set, Moshi uses CustomEventForApiJsonAdapter, which relies on these
 * defaults when id, timestamp or other optional keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class CustomEventForApi(
    @Json(name = "eventName")
    val eventName: String,
    @Json(name = "eventType")
    val eventType: String = "custom",
    @Json(name = "endUserId")
    val userId: String,
    @Json(name = "properties")
    val customEventProperties: Map<String, Any>? = null,
    @Json(name = "streamContext")
    val streamContext: StreamContext? = null,
    @Json(name = "cardContext")
    val cardContext: CardContext? = null,
    @Json(name = "eventContext")
    val eventContext: EventContext = EventContext(),
    @Json(name = "sdkContext")
    val sdkContext: SdkContext,
    @Json(name = "id")
    val identifier: String = UUID.randomUUID().toString(),
    @Json(name = "timestamp")
    val timestamp: String = ZonedDateTime.now(Clock.systemUTC()) // UTC, accurate to the second and without milliseconds.
        .truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_DATE_TIME)
)
