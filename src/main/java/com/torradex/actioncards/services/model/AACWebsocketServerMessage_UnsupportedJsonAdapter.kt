/*
 * Reads and writes Unsupported, which has no fields. Reading accepts any JSON object, skipping
 * each member whatever its name or value, and returns a new instance. Writing emits an empty
 * object. The companion's polymorphic adapter supplies its Unsupported default itself when a label
 * is unrecognised.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.Unsupported` class.
 */
class AACWebsocketServerMessage_UnsupportedJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.Unsupported>() {
    /**
     * No names are listed, so selectName always returns -1 and the loop only skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.Unsupported {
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
        return AACWebsocketServerMessage.Unsupported()
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.Unsupported?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.Unsupported").append(')')
    }
}
