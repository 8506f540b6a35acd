/*
 * Converts AACWebsocketServerCardUpdateBody to and from a JSON object with a single updates array.
 * Each element is handled by the adapter that the supplied Moshi returns for the sealed
 * AACWebsocketServerCardUpdate type. Unknown names are skipped. An absent updates key falls back
 * to an empty list.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardUpdateBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdateBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updates")

  private val updatesAdapter: JsonAdapter<List<AACWebsocketServerCardUpdate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AACWebsocketServerCardUpdate::class.java), emptySet(), "updates")

  override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdateBody {
    var updates1: List<AACWebsocketServerCardUpdate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for updates throws, unlike an absent key, which falls back to an empty
        // list below.
        0 -> updates1 = updatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates",
            "updates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This mirrors the constructor default: for example, {} decodes to a body whose updates list
    // is empty.
    return AACWebsocketServerCardUpdateBody(
        updates1 ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdateBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updates")
    // The updates key is written on every call, so an empty list is written as [].
    updatesAdapter.toJson(writer, value_.updates)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdateBody")
      append(')') }
}
