/*
 * Generated Moshi adapter that reads and writes AACWebSocketClientAnalyticsBody as an object with
 * one key. It hands the event list to a List<AnalyticEventForApi> adapter, which it looks up once
 * from the supplied Moshi when the adapter is built.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.analytics.model.AnalyticEventForApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebSocketClientAnalyticsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AACWebSocketClientAnalyticsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")
  private val eventsAdapter: JsonAdapter<List<AnalyticEventForApi>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AnalyticEventForApi::class.java), emptySet(), "events")

  override fun fromJson(reader: JsonReader): AACWebSocketClientAnalyticsBody {
    var events: List<AnalyticEventForApi>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "events" and -1 for any other key; if "events" appears more than
      // once, the last value wins.
      when (reader.selectName(options)) {
        0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "events" key fails here, after the whole object has been read, while an explicit
    // null already failed inside the loop.
    return AACWebSocketClientAnalyticsBody(
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebSocketClientAnalyticsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 characters of prefix, 31 for the class name and 1 for the closing
   * paren.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AACWebSocketClientAnalyticsBody").append(')')
  }

}
