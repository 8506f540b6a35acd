/*
 * Turns the WebSocket auth message into JSON and back, as an object with string fields authToken
 * and messageId. Reading takes the fields in any order, builds the message from authToken and then
 * copies messageId onto it; writing emits authToken first, then messageId.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi JsonAdapter for the `AACWebsocketClientMessage.Auth` class.
 */
class AACWebsocketClientMessage_AuthJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AACWebsocketClientMessage.Auth>() {
    /**
     * selectName gives 0 for authToken, 1 for messageId and -1 for any other name, which the loop
     * skips along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "messageId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "authToken")

    override fun fromJson(reader: JsonReader): AACWebsocketClientMessage.Auth {
        reader.beginObject()
        var authToken: String? = null
        var messageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, so {"authToken": null} throws here rather than
                // as a missing property.
                0 -> authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken", "authToken", reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing authToken is only found after the whole object is read, e.g. {"messageId":
        // "m1"} throws here.
        val result = AACWebsocketClientMessage.Auth(
                authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader)
        )
        // The message id keeps its generated default unless the JSON carries one.
        messageId?.let { result.messageId = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketClientMessage.Auth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authToken")
        stringAdapter.toJson(writer, value_.authToken)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the text: 21 for the prefix, 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AACWebsocketClientMessage.Auth").append(')')
    }
}
