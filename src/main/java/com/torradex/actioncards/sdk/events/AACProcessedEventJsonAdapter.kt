/*
 * Converts AACProcessedEvent to and from a JSON object with the keys name, lifecycleId and version
 * using Moshi. fromJson reads the keys in any order into nullable locals and builds the event only
 * after the object closes, while toJson writes the three keys in a fixed order. The string and int
 * adapters are taken from the Moshi instance once, at construction, and reused on every call.
 */
package com.torradex.actioncards.sdk.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACProcessedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AACProcessedEvent>() {
  /**
   * selectName returns a key's index in this list (0 name, 1 lifecycleId, 2 version) or -1 for any
   * other key, so the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "lifecycleId", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  override fun fromJson(reader: JsonReader): AACProcessedEvent {
    var name: String? = null
    var lifecycleId: String? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key fails only after
        // endObject.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> lifecycleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifecycleId",
            "lifecycleId", reader)
        2 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is the one used.
    return AACProcessedEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        lifecycleId = lifecycleId ?: throw Util.missingProperty("lifecycleId", "lifecycleId",
            reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AACProcessedEvent?) {
    // A null event is rejected rather than written, so callers that need to write null wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lifecycleId")
    stringAdapter.toJson(writer, value_.lifecycleId)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AACProcessedEvent").append(')') }
}
