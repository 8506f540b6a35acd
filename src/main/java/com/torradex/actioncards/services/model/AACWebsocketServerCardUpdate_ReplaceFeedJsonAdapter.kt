/*
 * Converts AACWebsocketServerCardUpdate.ReplaceFeed to and from a JSON object whose one recognised
 * key, "data", is handed to Moshi's adapter for AACWebsocketServerCardUpdateData.ReplaceFeed.
 * Reading skips other keys and rejects a null or absent "data"; writing emits just that key.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardUpdate_ReplaceFeedJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdate.ReplaceFeed>() {
  /**
   * Index 0 of these options is "data"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<AACWebsocketServerCardUpdateData.ReplaceFeed> =
      moshi.adapter<AACWebsocketServerCardUpdateData.ReplaceFeed>(AACWebsocketServerCardUpdateData.ReplaceFeed::class.java, emptySet(),
          "data")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdate.ReplaceFeed").append(')')
  }

  override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdate.ReplaceFeed {
    var data_: AACWebsocketServerCardUpdateData.ReplaceFeed? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here rather than leaving data_ null for the
            // missing-property check after the loop.
            data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With duplicate "data" keys the last one read wins; with none at all, this throws a
    // missing-property error.
    return AACWebsocketServerCardUpdate.ReplaceFeed(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdate.ReplaceFeed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
