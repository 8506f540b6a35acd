/*
 * Describes one analytics event in the shape the API expects; each property maps to the JSON key
 * in its @Json annotation, and the generated adapter reads and writes it. Omitted values fall back
 * to a fresh id, the current time, and empty property, event and host context objects.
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
 * The defaults are worked out on each construction, so every event gets its own random UUID and a
 * UTC time cut to whole seconds, which ISO_DATE_TIME prints with no fraction and a trailing Z.
 */
@JsonClass(generateAdapter = true)
data class AnalyticEventForApi(

    @Json(name = "analyticsEvent")
    val eventName: String,
    @Json(name = "endUserId")
    val userId: String,
    @Json(name = "properties")
    val properties: Properties? = Properties(),
    @Json(name = "streamContext")
    val streamContext: StreamContext? = null,
    @Json(name = "cardContext")
    val cardContext: CardContext? = null,
    @Json(name = "eventContext")
    val eventContext: EventContext = EventContext(),
    @Json(name = "hostContext")
    val hostContext: HostContext? = HostContext(),
    @Json(name = "sdkContext")
    val sdkContext: SdkContext,


    @Json(name = "id")
    val identifier: String = UUID.randomUUID().toString(),
    @Json(name = "timestamp")
    val timestamp: String = ZonedDateTime.now(Clock.systemUTC())
        .truncatedTo(ChronoUnit.SECONDS)
        .format(DateTimeFormatter.ISO_DATE_TIME)

)
