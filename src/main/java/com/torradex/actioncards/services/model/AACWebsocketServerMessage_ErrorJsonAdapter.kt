/*
 * Reads and writes Error messages, whose only field is data, handing that value to the
 * AACWebsocketServerErrorBody adapter obtained from the Moshi instance. A missing data key yields
 * an Error with null data rather than failing. Any other member is skipped, including the
 * messageType label seen when reading through the polymorphic adapter.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.Error` class.
 */
class AACWebsocketServerMessage_ErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<AACWebsocketServerErrorBody?> =
            moshi.adapter(AACWebsocketServerErrorBody::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.Error {
        reader.beginObject()
        // Stays null if the object has no data key, which the nullable constructor parameter
        // accepts.
        var data: AACWebsocketServerErrorBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated data key overwrites the earlier value, so the last occurrence
                    // wins.
                    data = dataAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AACWebsocketServerMessage.Error(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when data is null, so output always has the same single member.
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.Error").append(')')
    }
}
