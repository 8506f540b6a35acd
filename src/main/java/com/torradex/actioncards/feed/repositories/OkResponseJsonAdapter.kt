/*
 * Converts OkResponse to and from a one-field JSON object with Moshi. It uses the same read loop
 * as the other adapters: keys are matched by index and unknown keys are skipped. The required ok
 * flag is checked only after the object ends.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OkResponse>() {
  /**
   * Index 0 is the only match and maps to ok in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ok")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "ok")

  public override fun fromJson(reader: JsonReader): OkResponse {
    var ok: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for ok throws at once rather than defaulting to false.
        0 -> ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are skipped so the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with ok still null and throws missingProperty.
    return OkResponse(
        ok = ok ?: throw Util.missingProperty("ok", "ok", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OkResponse?) {
    // Null input is rejected; wrap this adapter with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.ok)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OkResponse").append(')')
  }
}
