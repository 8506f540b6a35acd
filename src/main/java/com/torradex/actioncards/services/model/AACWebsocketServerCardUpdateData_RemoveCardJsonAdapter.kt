/*
 * Converts the RemoveCard websocket update between JSON objects and instances, reading
 * subscriptionId, cardInstanceId and actionType. fromJson matches each key against a fixed options
 * table and requires both ids. A bit mask tracks whether actionType arrived. When it did, the
 * primary constructor is called; otherwise a default-argument constructor, found by reflection and
 * cached in constructorRef, fills in that value. toJson writes the three fields back in a fixed
 * order.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AACWebsocketServerCardUpdateData_RemoveCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AACWebsocketServerCardUpdateData.RemoveCard>() {
    /**
     * Key order sets the indexes selectName returns: 0 subscriptionId, 1 cardInstanceId, 2
     * actionType. Reordering it breaks the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("subscriptionId", "cardInstanceId", "actionType")

    /**
     * One String adapter serves all three string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "subscriptionId")

    /**
     * Set on the first use of the default-argument path. Volatile lets other threads see the
     * stored constructor, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AACWebsocketServerCardUpdateData.RemoveCard>? = null

    override fun fromJson(reader: JsonReader): AACWebsocketServerCardUpdateData.RemoveCard {
        var subscriptionId: String? = null
        var cardInstanceId: String? = null
        var actionType: String? = null
        // All 32 bits start set. Each set bit tells Kotlin's default-argument constructor to use
        // that parameter's default, so a bit is cleared once its value has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    // A key holding JSON null fails here with unexpectedNull. An absent key fails
                    // instead with missingProperty after the loop. A repeated key overwrites the
                    // earlier value.
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                1 -> {
                    cardInstanceId = stringAdapter.fromJson(reader)
                    if (cardInstanceId == null) {
                        throw Util.unexpectedNull("cardInstanceId", "cardInstanceId", reader)
                    }
                }
                2 -> {
                    actionType = stringAdapter.fromJson(reader)
                    if (actionType == null) {
                        throw Util.unexpectedNull("actionType", "actionType",
                                reader)
                    }
                    // Clears bit 2, which belongs to the third constructor parameter: -1 and
                    // 0xfffffffb gives 0xfffffffb, that is -5.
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
        // Equality means every defaultable parameter was read, so the direct constructor applies
        // and the cast of actionType cannot fail. With no actionType key, mask0 stays -1 and the
        // else branch runs.
        return if (mask0 == 0xfffffffb.toInt()) {
            AACWebsocketServerCardUpdateData.RemoveCard(
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
                        "subscriptionId", reader),
                cardInstanceId = cardInstanceId ?: throw
                        Util.missingProperty("cardInstanceId", "cardInstanceId", reader),
                actionType = actionType as String
            )
        } else {
            // The parameter list is the three fields, then the Int mask and the marker type Kotlin
            // appends to a default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    AACWebsocketServerCardUpdateData.RemoveCard::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent ids still throw. actionType is null here, and the set bit 2 in mask0 makes
            // the constructor substitute its default. The trailing null fills the marker slot.
            localConstructor.newInstance(
                subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
                        reader),
                cardInstanceId ?: throw Util.missingProperty("cardInstanceId", "cardInstanceId",
                        reader),
                actionType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: AACWebsocketServerCardUpdateData.RemoveCard?) {
        // A null instance is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe handles null before this code runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("cardInstanceId")
        stringAdapter.toJson(writer, value_.cardInstanceId)
        writer.name("actionType")
        stringAdapter.toJson(writer, value_.actionType)
        writer.endObject()
    }

    /**
     * Capacity 65 is exact: a 21-char prefix, the 43-char type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("AACWebsocketServerCardUpdateData.RemoveCard")
                    .append(')') }
}
