/*
 * Converts SnoozeRequestBody to and from JSON with Moshi. fromJson scans the object once, matching
 * each key to an index in the options list. It stores the last value for each field and skips
 * unknown keys together with their values. Only after endObject are the three required fields
 * checked and the object built. toJson writes the fields in a fixed order through one shared
 * String adapter.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnoozeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SnoozeRequestBody>() {
  /**
   * The position of each name is its branch number in fromJson: 0 is cardInstanceId, 1 is
   * interval, 2 is streamContainerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardInstanceId", "interval",
      "streamContainerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardInstanceId")

  public override fun fromJson(reader: JsonReader): SnoozeRequestBody {
    var cardInstanceId: String? = null
    var interval: String? = null
    var streamContainerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardInstanceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardInstanceId", "cardInstanceId", reader)
        // interval is kept as raw text, and no format or range is checked here.
        1 -> interval = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
        2 -> streamContainerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamContainerId", "streamContainerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw in parameter order, so an object lacking both interval and
    // streamContainerId reports interval first.
    return SnoozeRequestBody(
        cardInstanceId = cardInstanceId ?: throw Util.missingProperty("cardInstanceId", "cardInstanceId", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        streamContainerId = streamContainerId ?: throw Util.missingProperty("streamContainerId", "streamContainerId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SnoozeRequestBody?) {
    // Null input is rejected unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field order written here matches the constructor order.
    writer.beginObject()
    writer.name("cardInstanceId")
    stringAdapter.toJson(writer, value_.cardInstanceId)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.name("streamContainerId")
    stringAdapter.toJson(writer, value_.streamContainerId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SnoozeRequestBody").append(')')
  }
}
