/*
 * Reads and writes an EventsProcessed message as a JSON object with one required "data" field. The
 * field's body is handled by an adapter that Moshi supplies for
 * AACWebsocketServerEventsProcessedBody. fromJson matches each name against a one-entry options
 * table, skips any other name along with its value, and fails on a null or absent data. toJson
 * writes the same single field back.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketServerMessage.EventsProcessed` class.
 */
class AACWebsocketServerMessage_EventsProcessedJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketServerMessage.EventsProcessed>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val aACWebsocketServerEventsProcessedBodyAdapter: JsonAdapter<AACWebsocketServerEventsProcessedBody> =
            moshi.adapter(AACWebsocketServerEventsProcessedBody::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AACWebsocketServerMessage.EventsProcessed {
        reader.beginObject()
        var data: AACWebsocketServerEventsProcessedBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, before the missing-property check. If "data"
                // appears twice, the later value overwrites the earlier one.
                0 -> data = aACWebsocketServerEventsProcessedBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AACWebsocketServerMessage.EventsProcessed(
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerMessage.EventsProcessed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        aACWebsocketServerEventsProcessedBodyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 63 is only the builder's starting capacity; the text itself may be any length.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("AACWebsocketServerMessage.EventsProcessed").append(')')
    }
}
