/*
 * Holds an event's local time. Without a value, it defaults to the current system-zone time cut to
 * whole seconds, written as ISO text with an offset.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

@JsonClass(generateAdapter = true)
data class EventContext(
  @Json(name = "userLocalTimestamp")
  val userLocalTimestamp: String = ZonedDateTime.now()
    .truncatedTo(ChronoUnit.SECONDS)
    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
)
