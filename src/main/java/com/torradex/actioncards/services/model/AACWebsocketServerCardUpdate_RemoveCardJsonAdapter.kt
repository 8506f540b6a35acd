/*
 * Converts the RemoveCard websocket envelope, a single data key holding the RemoveCard payload, to
 * and from JSON. Both directions delegate the inner object to the adapter Moshi provides for that
 * payload type. This class therefore handles only the outer braces, the key and the required-field
 * checks.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardUpdate_RemoveCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdate.RemoveCard>() {
    /**
     * data is the only known key; every other key is skipped with its value. If data repeats, the
     * last value wins.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val removeCardDataAdapter: JsonAdapter<AACWebsocketServerCardUpdateData.RemoveCard> =
        moshi.adapter(AACWebsocketServerCardUpdateData.RemoveCard::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdate.RemoveCard {
        var data_: AACWebsocketServerCardUpdateData.RemoveCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = removeCardDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // The error names the local variable data_ and the JSON key data.
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // An envelope without a data key throws missingProperty here.
        return AACWebsocketServerCardUpdate.RemoveCard(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdate.RemoveCard?) {
        // Null is rejected. Wrap in nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        removeCardDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 61 = the 21-char prefix + the 39-char type name + ')'.
     */
    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(")
                    .append("AACWebsocketServerCardUpdate.RemoveCard") .append(')') }
}
