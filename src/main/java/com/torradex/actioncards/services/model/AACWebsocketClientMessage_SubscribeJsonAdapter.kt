/*
 * Reads and writes the WebSocket subscribe message as JSON: an object whose data field holds the
 * subscription body and whose messageId is a string. The body is handled by the adapter Moshi
 * supplies for its type, so this adapter only walks the outer object, requires data, and copies
 * messageId onto the built message when present.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketClientMessage.Subscribe` class.
 */
class AACWebsocketClientMessage_SubscribeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketClientMessage.Subscribe>() {
    /**
     * Order matters: index 0 is data and 1 is messageId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "messageId")

    /**
     * Looked up once at construction, so Moshi must be able to supply an adapter for the body type
     * by then.
     */
    private val aACWebsocketClientSubscriptionBodyAdapter: JsonAdapter<AACWebsocketClientSubscriptionBody> =
            moshi.adapter(AACWebsocketClientSubscriptionBody::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): AACWebsocketClientMessage.Subscribe {
        reader.beginObject()
        var data: AACWebsocketClientSubscriptionBody? = null
        var messageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null data value throws here at once; an absent one throws later, after the
                // object closes.
                0 -> data = aACWebsocketClientSubscriptionBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AACWebsocketClientMessage.Subscribe(
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
        // The message id keeps its generated default unless the JSON carries one.
        messageId?.let { result.messageId = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketClientMessage.Subscribe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        aACWebsocketClientSubscriptionBodyAdapter.toJson(writer, value_.data)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("AACWebsocketClientMessage.Subscribe").append(')')
    }
}
