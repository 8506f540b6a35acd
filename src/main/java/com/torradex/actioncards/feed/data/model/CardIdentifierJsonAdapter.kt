/*
 * Converts a CardIdentifier to and from a JSON object of four string fields, all going through one
 * shared String adapter. Reading records each known field and clears its bit in an int mask, skips
 * unknown keys and fails on an explicit null. If all four fields were seen, the primary
 * constructor is called. Otherwise a default-argument constructor is found by reflection, cached
 * and given the mask.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardIdentifierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardIdentifier>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is id, 1 is eventName, 2 is
     * lifecycleId and 3 is status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "eventName", "lifecycleId", "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Filled on first use of the reflective path and read across threads; two racing threads may
     * both look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardIdentifier>? = null

    override fun fromJson(reader: JsonReader): CardIdentifier {
        var id: String? = null
        var eventName: String? = null
        var lifecycleId: String? = null
        var status: String? = null
        // Starts with every bit set, and bits 0 to 3 are cleared as each field is read, so a bit
        // still set marks a field missing from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventName", "eventName", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    lifecycleId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lifecycleId", "lifecycleId", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so every field was read and the non-null
        // assertions below cannot fail.
        if (mask == -16) {
            return CardIdentifier(
                id = id!!,
                eventName = eventName!!,
                lifecycleId = lifecycleId!!,
                status = status!!,
            )
        } else {
            // Example: with only id and status present, the mask is -1 & ~1 & ~8 = -10, so bits 1
            // and 2 tell Kotlin's default-argument constructor to default eventName and
            // lifecycleId and to ignore their null slots.
            val constructor =
                constructorRef
                    ?: CardIdentifier::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            return constructor.newInstance(
                id,
                eventName,
                lifecycleId,
                status,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardIdentifier?,
    ) {
        // Null is refused rather than written; otherwise the four names are emitted in a fixed
        // order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("lifecycleId")
        stringAdapter.toJson(writer, value.lifecycleId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardIdentifier)"
}
