/*
 * Converts CardMetadata to and from a six-field JSON object. Each value goes through a String, Int
 * or Map adapter that Moshi supplies once, at construction. fromJson gathers the fields into
 * locals and clears one bit of a mask for each field it reads. If all six fields arrive, it calls
 * the primary constructor. Otherwise it passes the mask to Kotlin's synthetic default-arguments
 * constructor, found by reflection and cached in a volatile field shared across calls. toJson
 * writes all six fields in a fixed order.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardMetadata>() {

    /**
     * Volatile so a constructor looked up on one thread is seen by others; two racing threads just
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<CardMetadata>? = null

    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "receivedAt",
        "lastCardActiveTime",
        "priority",
        "expires",
        "payloadMetadata"
    )
    /**
     * Shared by all four String fields, though it is requested under the name title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "priority")
    /**
     * Values typed Any decode to Moshi's generic types, such as Double for numbers and nested Map
     * or List.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "payloadMetadata")

    /**
     * Fields may come in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null for any known field throws a JsonDataException.
     */
    override fun fromJson(reader: JsonReader): CardMetadata {
        var title: String? = null
        var receivedAt: String? = null
        var lastCardActiveTime: String? = null
        var expires: String? = null
        var payloadMetadata: Map<String, Any>? = null

        // All bits start set; reading a field clears its bit: title 1, receivedAt 2,
        // lastCardActiveTime 4, priority 8, expires 16, payloadMetadata 32.
        var mask = -1
        // A primitive placeholder; when priority is absent its bit stays set, so the defaults
        // constructor ignores this 0.
        var priority = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the value as well as the name, so extra JSON keys are tolerated.
                    reader.skipValue()
                }

                0 -> {
                    title = this.stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = (mask and 1.inv())
                }

                1 -> {
                    receivedAt = this.stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("receivedAt", "receivedAt", reader)
                    mask = (mask and 2.inv())
                }

                2 -> {
                    lastCardActiveTime = this.stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "lastCardActiveTime", "lastCardActiveTime", reader
                    )
                    mask = (mask and 4.inv())
                }

                3 -> {
                    priority =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "priority",
                            "priority",
                            reader
                        )
                    mask = (mask and 8.inv())
                }

                4 -> {
                    expires = this.stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("expires", "expires", reader)
                    mask = (mask and 16.inv())
                }

                5 -> {
                    payloadMetadata = this.mapOfStringAnyAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "payloadMetadata", "payloadMetadata", reader
                    )
                    mask = (mask and 32.inv())
                }
            }
        }
        reader.endObject()
        // -1 with its low six bits cleared is -64. If priority were missing, bit 8 would remain
        // and mask would be -56, taking the reflective path.
        if (mask == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardMetadata(
                title!!,
                receivedAt!!,
                lastCardActiveTime!!,
                priority,
                expires!!,
                payloadMetadata!!
            )
        } else {
            // The signature is the six fields, then the int mask, then the marker type.
            // MutableMap::class.java resolves to the same java.util.Map class as Map.
            val localConstructor: Constructor<CardMetadata> = this.constructorRef
                ?: CardMetadata::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Unread fields are passed as null or 0, and the mask bits tell the constructor which
            // ones to replace with defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                receivedAt,
                lastCardActiveTime,
                priority,
                expires,
                payloadMetadata,
                mask,
                null
            )
        }
    }

    /**
     * Null values are rejected here; writing a nullable value requires wrapping the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CardMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("receivedAt")
        this.stringAdapter.toJson(writer, value.receivedAt)
        writer.name("lastCardActiveTime")
        this.stringAdapter.toJson(writer, value.lastCardActiveTime)
        writer.name("priority")
        this.intAdapter.toJson(writer, value.priority)
        writer.name("expires")
        this.stringAdapter.toJson(writer, value.expires)
        writer.name("payloadMetadata")
        this.mapOfStringAnyAdapter.toJson(writer, value.payloadMetadata)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is only the builder's initial capacity.
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("CardMetadata").append(')')
        }.toString()
    }
}
