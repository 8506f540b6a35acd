/*
 * Converts the ReplaceFeed websocket update, a subscriptionId plus a cardInstances object, to and
 * from JSON. fromJson scans keys through a fixed options table and delegates the nested object to
 * the cardInstances adapter Moshi supplies. It then builds the result directly, because both
 * properties are required. toJson writes the same two keys in a fixed order.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AACWebsocketServerCardUpdateData_ReplaceFeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdateData.ReplaceFeed>() {
    /**
     * Index 0 is subscriptionId and index 1 is cardInstances in the when below. Any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
            "cardInstances")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "subscriptionId")

    /**
     * This delegate parses and writes the whole nested value, whatever its shape.
     */
    private val instancesAdapter: JsonAdapter<AACWebsocketServerCardInstances> =
        moshi.adapter(AACWebsocketServerCardInstances::class.java, setOf(), "cardInstances")

    override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdateData.ReplaceFeed {
        var subscriptionId: String? = null
        var cardInstances: AACWebsocketServerCardInstances? = null
        reader.beginObject()
        // Keys may come in any order, and a repeated key keeps its last value. Unknown keys are
        // skipped together with their values, nested ones included.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                1 -> {
                    cardInstances = instancesAdapter.fromJson(reader)
                    if (cardInstances == null) {
                        throw Util.unexpectedNull("cardInstances", "cardInstances", reader)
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
        // There is no default-argument path here. An absent key throws missingProperty, while a
        // key holding JSON null has already thrown unexpectedNull inside the loop.
        return AACWebsocketServerCardUpdateData.ReplaceFeed(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                    "subscriptionId", reader),
            cardInstances = cardInstances ?: throw Util.missingProperty("cardInstances",
                    "cardInstances", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AACWebsocketServerCardUpdateData.ReplaceFeed?) {
        // Null input is refused. Callers that need JSON null output wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("cardInstances")
        instancesAdapter.toJson(writer, value_.cardInstances)
        writer.endObject()
    }

    /**
     * 66 chars: the 21-char prefix, the 44-char type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(")
                    .append("AACWebsocketServerCardUpdateData.ReplaceFeed") .append(')') }
}
