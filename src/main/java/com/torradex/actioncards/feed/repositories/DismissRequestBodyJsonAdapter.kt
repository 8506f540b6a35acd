/*
 * Converts DismissRequestBody to and from a JSON object with Moshi. fromJson scans the object once
 * and matches each key to an index in the options list. It keeps the last value seen for each
 * field and skips unknown keys. The object is built only after the reader has consumed the whole
 * object. toJson writes both fields in a fixed order, and one shared String adapter handles both
 * fields.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DismissRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DismissRequestBody>() {
  /**
   * The position of each name is its branch number in fromJson: 0 is cardInstanceId and 1 is
   * streamContainerId, so reordering these names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardInstanceId",
      "streamContainerId")

  /**
   * Reused for both string fields, even though it is looked up with the first field's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardInstanceId")

  public override fun fromJson(reader: JsonReader): DismissRequestBody {
    var cardInstanceId: String? = null
    var streamContainerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught later at construction;
        // a repeated key simply overwrites the earlier value.
        0 -> cardInstanceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardInstanceId", "cardInstanceId", reader)
        1 -> streamContainerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streamContainerId", "streamContainerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after endObject, so {"cardInstanceId":"a"}
    // parses fully and then fails naming streamContainerId.
    return DismissRequestBody(
        cardInstanceId = cardInstanceId ?: throw Util.missingProperty("cardInstanceId", "cardInstanceId", reader),
        streamContainerId = streamContainerId ?: throw Util.missingProperty("streamContainerId", "streamContainerId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DismissRequestBody?) {
    // Null input is rejected; callers that need nulls must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardInstanceId")
    stringAdapter.toJson(writer, value_.cardInstanceId)
    writer.name("streamContainerId")
    stringAdapter.toJson(writer, value_.streamContainerId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DismissRequestBody").append(')')
  }
}
