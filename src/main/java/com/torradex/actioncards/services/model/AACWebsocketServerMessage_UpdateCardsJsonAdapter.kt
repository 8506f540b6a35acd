/*
 * Reads and writes UpdateCards messages, whose single field data is handed to the
 * AACWebsocketServerCardUpdateBody adapter obtained from Moshi. Because that adapter comes from
 * the same Moshi instance, factories registered there also apply while reading the body. An absent
 * data key gives UpdateCards with null data. Unknown members, such as the messageType label, are
 * skipped.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.UpdateCards` class.
 */
class AACWebsocketServerMessage_UpdateCardsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.UpdateCards>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Looked up once per adapter instance and reused for every read and write.
     */
    private val dataAdapter: JsonAdapter<AACWebsocketServerCardUpdateBody?> =
            moshi.adapter(AACWebsocketServerCardUpdateBody::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.UpdateCards {
        reader.beginObject()
        // Null until a data key is read; stays null when the object has none.
        var data: AACWebsocketServerCardUpdateBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On a repeated data key the later value replaces the earlier one.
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
        return AACWebsocketServerMessage.UpdateCards(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.UpdateCards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Written under the key data even when the value is null, so the output always has this
        // member.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.UpdateCards").append(')')
    }
}
