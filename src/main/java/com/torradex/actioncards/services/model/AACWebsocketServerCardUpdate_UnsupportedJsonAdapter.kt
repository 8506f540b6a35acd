/*
 * Reads and writes AACWebsocketServerCardUpdate.Unsupported, which carries no fields: any JSON
 * object is accepted and its contents discarded, and writing always yields an empty object.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AACWebsocketServerCardUpdate_UnsupportedJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdate.Unsupported>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key and its value are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdate.Unsupported").append(')')
  }

  override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdate.Unsupported {
    // Input must still be an object; beginObject throws on an array, string or other token.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AACWebsocketServerCardUpdate.Unsupported(
        )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdate.Unsupported?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
