/*
 * Reads and writes AuthSuccess, which carries no fields. Reading consumes one whole JSON object
 * and discards every member, and writing emits an empty object. Through the polymorphic message
 * adapter the messageType label is one of the discarded members, so the message's kind is decided
 * only by that outer adapter.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.AuthSuccess` class.
 */
class AACWebsocketServerMessage_AuthSuccessJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.AuthSuccess>() {
    /**
     * Empty, so selectName never finds a match and every member name goes to the -1 branch to be
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.AuthSuccess {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AACWebsocketServerMessage.AuthSuccess()
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.AuthSuccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.AuthSuccess").append(')')
    }
}
