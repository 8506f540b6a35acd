/*
 * Converts AACWebsocketServerEventsProcessedBody to and from a JSON object with one key,
 * "eventIds", whose array is read and written by a Moshi adapter for List<String>. Unknown keys
 * are skipped while reading, and a null or absent list throws.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebsocketServerEventsProcessedBodyJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AACWebsocketServerEventsProcessedBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventIds")

  /**
   * Types.newParameterizedType keeps the String element type, which List::class.java alone would
   * not carry.
   */
  private val eventIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "eventIds")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerEventsProcessedBody").append(')')
  }

  override fun fromJson(reader: JsonReader): AACWebsocketServerEventsProcessedBody {
    var eventIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws immediately, unlike a missing key, which is caught only
            // after the loop.
            eventIds = eventIdsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("eventIds", "eventIds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key repeats, the last list read wins; if it never appeared, this throws a
    // missing-property error.
    return AACWebsocketServerEventsProcessedBody(
        eventIds = eventIds ?: throw Util.missingProperty("eventIds", "eventIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerEventsProcessedBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventIds")
    eventIdsAdapter.toJson(writer, value_.eventIds)
    writer.endObject()
  }
}
