/*
 * Converts StreamContainerNotificationRegistrationPayload to and from JSON with keys appId,
 * deviceId and streamContainerIds. fromJson gathers values in any order into nullable locals and
 * skips unrecognized keys. It requires all three values before constructing the payload. toJson
 * emits them in declaration order, and no field may be null.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamContainerNotificationRegistrationPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamContainerNotificationRegistrationPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "deviceId",
      "streamContainerIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  /**
   * Built from the parameterized type List<String>, so Moshi resolves a collection adapter with a
   * string element adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "streamContainerIds")

  public override fun fromJson(reader: JsonReader):
      StreamContainerNotificationRegistrationPayload {
    var appId: String? = null
    var deviceId: String? = null
    var streamContainerIds: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any key not listed.
      when (reader.selectName(options)) {
        0 -> {
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        2 -> {
          // A JSON null list is rejected, but an empty array is accepted as an empty list.
          streamContainerIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("streamContainerIds", "streamContainerIds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, after the whole object has been consumed.
    return StreamContainerNotificationRegistrationPayload(
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        streamContainerIds = streamContainerIds ?: throw Util.missingProperty("streamContainerIds",
            "streamContainerIds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: StreamContainerNotificationRegistrationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("streamContainerIds")
    // The list is written as a JSON array by the same adapter that reads it.
    listOfStringAdapter.toJson(writer, value_.streamContainerIds)
    writer.endObject()
  }

  /**
   * Initial capacity 68 equals the length of the finished string: 21 for the prefix, 46 for the
   * class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("StreamContainerNotificationRegistrationPayload").append(')') }
}
