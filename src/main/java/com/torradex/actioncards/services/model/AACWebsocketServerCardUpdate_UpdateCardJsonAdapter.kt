/*
 * Reads and writes AACWebsocketServerCardUpdate.UpdateCard as a JSON object holding one required
 * key, "data", whose value goes through Moshi's adapter for
 * AACWebsocketServerCardUpdateData.UpdateCard. Any other key is skipped while reading, and writing
 * produces only the "data" key.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardUpdate_UpdateCardJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdate.UpdateCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val dataAdapter: JsonAdapter<AACWebsocketServerCardUpdateData.UpdateCard> =
      moshi.adapter<AACWebsocketServerCardUpdateData.UpdateCard>(AACWebsocketServerCardUpdateData.UpdateCard::class.java, emptySet(),
          "data")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdate.UpdateCard").append(')')
  }

  override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdate.UpdateCard {
    var data_: AACWebsocketServerCardUpdateData.UpdateCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for data throws here, so the result never holds a null payload.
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
    // Reaching here with data_ unset means the key never appeared, which throws; a repeated key
    // keeps its last value.
    return AACWebsocketServerCardUpdate.UpdateCard(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdate.UpdateCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
