/*
 * Serializes the WebSocket analytics message, a JSON object with a data field for the analytics
 * body and a string messageId, and parses it back. Parsing walks the object once, hands data to
 * the body's own adapter, skips unknown names, requires data and applies messageId only when one
 * was read.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketClientMessage.WebsocketAnalyticEvent` class.
 */
class AACWebsocketClientMessage_WebsocketAnalyticEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketClientMessage.WebsocketAnalyticEvent>() {
    /**
     * Names must match the JSON keys exactly; selectName returns 0 for data, 1 for messageId and
     * -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "messageId")

    private val aACWebSocketClientAnalyticsBodyAdapter: JsonAdapter<AACWebSocketClientAnalyticsBody> =
            moshi.adapter(AACWebSocketClientAnalyticsBody::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): AACWebsocketClientMessage.WebsocketAnalyticEvent {
        reader.beginObject()
        var data: AACWebSocketClientAnalyticsBody? = null
        var messageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = aACWebSocketClientAnalyticsBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                // An explicit null for either field throws here, naming the field, e.g.
                // {"messageId": null}.
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AACWebsocketClientMessage.WebsocketAnalyticEvent(
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
        // The message id keeps its generated default unless the JSON carries one.
        messageId?.let { result.messageId = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketClientMessage.WebsocketAnalyticEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed, data before messageId, whatever order the input had.
        writer.beginObject()
        writer.name("data")
        aACWebSocketClientAnalyticsBodyAdapter.toJson(writer, value_.data)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    /**
     * 70 is the exact length: 21 for the prefix, 48 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("AACWebsocketClientMessage.WebsocketAnalyticEvent").append(')')
    }
}
