/*
 * Converts UpdateUserNotifyTimesPayload to and from a JSON object with required from and to string
 * fields. One shared string adapter serves both fields, unknown names are skipped, and the fields
 * may arrive in any order.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateUserNotifyTimesPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserNotifyTimesPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  public override fun fromJson(reader: JsonReader): UpdateUserNotifyTimesPayload {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for from, 1 for to) or -1 for an unlisted
      // name; an explicit null value fails at once.
      when (reader.selectName(options)) {
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared fails here; e.g. {"from":"a"} reaches this point with to still
    // null and throws a missing-property error.
    return UpdateUserNotifyTimesPayload(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UpdateUserNotifyTimesPayload?) {
    // Null values are rejected rather than written as JSON null, so callers that need that must
    // wrap the adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpdateUserNotifyTimesPayload").append(')')
  }
}
