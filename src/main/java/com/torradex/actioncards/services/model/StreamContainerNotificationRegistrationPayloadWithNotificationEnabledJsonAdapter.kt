/*
 * Converts StreamContainerNotificationRegistrationPayloadWithNotificationEnabled to and from a
 * JSON object with four required keys: appId, deviceId, streamContainerIds and
 * notificationsEnabled. fromJson reads them in any order into nullable locals, skipping unknown
 * keys, and builds the value only once the object is closed. toJson writes all four in declaration
 * order. The string and list adapters match those of the plain stream container adapter, with one
 * added boolean adapter.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamContainerNotificationRegistrationPayloadWithNotificationEnabledJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamContainerNotificationRegistrationPayloadWithNotificationEnabled>() {
  /**
   * Indexes 0 to 3 in this order drive the when branches in fromJson. Reordering keys here without
   * reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "deviceId",
      "streamContainerIds", "notificationsEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "streamContainerIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "notificationsEnabled")

  public override fun fromJson(reader: JsonReader):
      StreamContainerNotificationRegistrationPayloadWithNotificationEnabled {
    var appId: String? = null
    var deviceId: String? = null
    var streamContainerIds: List<String>? = null
    // A nullable Boolean is used so an absent key can be told apart from false.
    var notificationsEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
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
          streamContainerIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("streamContainerIds", "streamContainerIds", reader)
        }
        3 -> {
          // Neither a JSON null nor a missing key falls back to false; both end in a
          // JsonDataException.
          notificationsEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("notificationsEnabled", "notificationsEnabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"appId":"a","deviceId":"d","streamContainerIds":[]} lacks notificationsEnabled, so
    // it fails here even though the other three values parsed.
    return StreamContainerNotificationRegistrationPayloadWithNotificationEnabled(
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        streamContainerIds = streamContainerIds ?: throw Util.missingProperty("streamContainerIds",
            "streamContainerIds", reader),
        notificationsEnabled = notificationsEnabled ?:
            throw Util.missingProperty("notificationsEnabled", "notificationsEnabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: StreamContainerNotificationRegistrationPayloadWithNotificationEnabled?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("streamContainerIds")
    listOfStringAdapter.toJson(writer, value_.streamContainerIds)
    writer.name("notificationsEnabled")
    booleanAdapter.toJson(writer, value_.notificationsEnabled)
    writer.endObject()
  }

  /**
   * Capacity 91 is the result's exact length: 21 for the prefix, 69 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(91) {
      append("GeneratedJsonAdapter(").append("StreamContainerNotificationRegistrationPayloadWithNotificationEnabled").append(')') }
}
