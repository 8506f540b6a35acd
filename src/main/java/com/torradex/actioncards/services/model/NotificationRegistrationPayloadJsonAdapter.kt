/*
 * Converts NotificationRegistrationPayload to and from a JSON object keyed appId, deviceId and
 * token. fromJson reads keys in any order into nullable locals, skips unknown keys, and builds the
 * payload only after the object closes, so a missing required key fails there. toJson writes the
 * keys in fixed order and rejects a null payload.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationRegistrationPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationRegistrationPayload>() {
  /**
   * The key order fixes the indexes selectName returns below: appId 0, deviceId 1, token 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "deviceId", "token")

  /**
   * One non-null string adapter serves both appId and deviceId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  public override fun fromJson(reader: JsonReader): NotificationRegistrationPayload {
    var appId: String? = null
    var deviceId: String? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key throws a JsonDataException instead of being
          // stored.
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
              reader)
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        // Token may be null or absent, and both leave it null.
        2 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationRegistrationPayload(
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        token = token
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationRegistrationPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("token")
    // Whether a null token is emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("NotificationRegistrationPayload").append(')') }
}
