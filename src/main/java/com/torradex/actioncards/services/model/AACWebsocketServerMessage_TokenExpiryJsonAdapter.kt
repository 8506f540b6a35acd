/*
 * Reads and writes TokenExpiry, a message with no fields of its own. Reading walks the JSON object
 * and skips each member, including the messageType label when called from the polymorphic adapter,
 * then returns a fresh instance. Writing produces an empty object, and the outer adapter adds the
 * label around it.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.TokenExpiry` class.
 */
class AACWebsocketServerMessage_TokenExpiryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.TokenExpiry>() {
    /**
     * Holds no names, so every member lands in the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.TokenExpiry {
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
        // Nothing read from the object affects the result; a new instance is built on every read.
        return AACWebsocketServerMessage.TokenExpiry()
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.TokenExpiry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.TokenExpiry").append(')')
    }
}
