/*
 * Converts the UpdateCard websocket update, a subscriptionId, a full Card and an actionType, to
 * and from JSON. fromJson reads keys through a fixed options table and hands the card object to
 * Moshi's Card adapter. A bit mask records whether actionType was supplied. With actionType
 * present, the primary constructor is called; without it, a default-argument constructor found by
 * reflection and cached in constructorRef fills the value. toJson writes the three keys in a fixed
 * order.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.data.model.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AACWebsocketServerCardUpdateData_UpdateCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdateData.UpdateCard>() {
    /**
     * Positions fix the indexes: 0 subscriptionId, 1 cardInstance, 2 actionType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
            "cardInstance", "actionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "subscriptionId")

    /**
     * This delegate handles Card parsing and writing, including any errors inside the card object.
     */
    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, setOf(),
            "cardInstance")

    /**
     * Filled only when a payload lacks actionType. Volatile makes the cached constructor visible
     * across threads, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AACWebsocketServerCardUpdateData.UpdateCard>? = null

    override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdateData.UpdateCard {
        var subscriptionId: String? = null
        var cardInstance: Card? = null
        var actionType: String? = null
        // -1 sets every bit, so every defaultable parameter counts as needing its default until it
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and those keys are skipped with
            // their values. A repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                1 -> {
                    cardInstance = cardAdapter.fromJson(reader)
                    if (cardInstance == null) {
                        throw Util.unexpectedNull("cardInstance", "cardInstance", reader)
                    }
                }
                2 -> {
                    actionType = stringAdapter.fromJson(reader)
                    if (actionType == null) {
                        throw Util.unexpectedNull("actionType", "actionType",
                                reader)
                    }
                    // Bit 2 (value 4) matches the third parameter, actionType, so mask0 goes from
                    // -1 to -5, that is 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON holding all three keys leaves mask0 at -5 and takes this branch. JSON
        // without actionType keeps -1 and uses the reflective constructor.
        return if (mask0 == 0xfffffffb.toInt()) {
            AACWebsocketServerCardUpdateData.UpdateCard(
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                        "subscriptionId", reader),
                cardInstance = cardInstance ?: throw Util.missingProperty("cardInstance",
                        "cardInstance", reader),
                actionType = actionType as String
            )
        } else {
            // Constructor signature: String, Card, String, the Int mask, then the marker type
            // Kotlin adds to default-argument constructors.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    AACWebsocketServerCardUpdateData.UpdateCard::class.java.getDeclaredConstructor(
                    String::class.java, Card::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker slot. actionType is null here, and bit 2 of mask0
            // tells the constructor to use its default. Absent ids still throw.
            localConstructor.newInstance(
                subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
                        reader),
                cardInstance ?: throw Util.missingProperty("cardInstance", "cardInstance", reader),
                actionType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: AACWebsocketServerCardUpdateData.UpdateCard?) {
        // Null values are not written. Use nullSafe to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("cardInstance")
        cardAdapter.toJson(writer, value_.cardInstance)
        writer.name("actionType")
        stringAdapter.toJson(writer, value_.actionType)
        writer.endObject()
    }

    /**
     * 65 = the 21-char prefix + the 43-char type name + ')'.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdateData.UpdateCard")
                    .append(')') }
}
