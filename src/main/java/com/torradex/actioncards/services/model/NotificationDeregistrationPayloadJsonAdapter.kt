/*
 * Converts NotificationDeregistrationPayload to and from a JSON object with the members appId and
 * deviceId. One String adapter serves both fields. Reading fills two nullable locals while members
 * arrive in any order, and builds the payload only after the object closes, so both keys must be
 * present and non-null. Unknown keys are skipped, and writing emits both keys, appId first.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `NotificationDeregistrationPayload` class.
 */
class NotificationDeregistrationPayloadJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationDeregistrationPayload>() {
    /**
     * Position in this list sets the branch numbers below: appId is 0 and deviceId is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "deviceId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "appId")

    override fun fromJson(reader: JsonReader): NotificationDeregistrationPayload {
        reader.beginObject()
        var appId: String? = null
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appId = stringAdapter.fromJson(reader)
                    // An explicit JSON null, as in {"appId":null}, throws here at once instead of
                    // being treated like a missing key.
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "appId", reader)
                    }
                }
                1 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are found only here, after the whole object is read; {"appId":"a"} passes
        // the loop and then fails on deviceId.
        return NotificationDeregistrationPayload(
                appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationDeregistrationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NotificationDeregistrationPayload").append(')')
    }
}
