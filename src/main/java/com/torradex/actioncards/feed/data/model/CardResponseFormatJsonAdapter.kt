/*
 * Converts between JSON objects and CardResponseFormat with Moshi, using one delegate adapter per
 * property. fromJson reads keys into local variables by their position in options, and toJson
 * writes all three keys in a fixed order. A bitmask records whether streamContainerId appeared, so
 * fromJson can choose between the plain constructor and Kotlin's defaults constructor, which is
 * found by reflection once and cached in constructorRef. Unknown keys are skipped, and a null or
 * missing cardInstanceId or values throws.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used to converse to and fro the json data type with the native data type.
 */
public class CardResponseFormatJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardResponseFormat>() {
    /**
     * Key order matters: selectName returns the index of the matched name here, so positions 0, 1
     * and 2 select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardInstanceId", "values",
            "streamContainerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cardInstanceId")

    /**
     * Map values are typed Any? so any JSON value, null included, is accepted inside values.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Any::class.javaObjectType), emptySet(), "values")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "streamContainerId")

    /**
     * Volatile makes a constructor cached by one thread visible to others; threads racing on first
     * use may each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<CardResponseFormat>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardResponseFormat)"

    override fun fromJson(reader: JsonReader): CardResponseFormat {
        var cardInstanceId: String? = null
        var values: Map<String, Any?>? = null
        var streamContainerId: String? = null
        // -1 sets every bit, and clearing bit 2 marks streamContainerId as present. Example: a
        // body without streamContainerId leaves mask0 at -1, while "streamContainerId": null still
        // clears the bit and yields a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null throws unexpectedNull here, unlike an absent key, which
                // throws missingProperty after the loop.
                cardInstanceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardInstanceId", "cardInstanceId", reader)
            }
            1 -> {
                values = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("values", "values", reader)
            }
            2 -> {
                streamContainerId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (1 shl 2).inv()
            }
            }
        }
        reader.endObject()
        // Only bit 2 cleared means streamContainerId was read, so no default is needed and the
        // public constructor is called directly.
        if (mask0 == (1 shl 2).inv()) {
            return CardResponseFormat(
                    cardInstanceId = cardInstanceId ?: throw
                            Util.missingProperty("cardInstanceId", "cardInstanceId", reader),
                    values = (values ?: throw Util.missingProperty("values", "values", reader)) as Map<String, Any>,
                    streamContainerId = streamContainerId
            )
        } else {
            // Otherwise the reflective constructor takes the mask and a null marker, and the set
            // bit 2 makes it fill streamContainerId from its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: CardResponseFormat::class.java.getDeclaredConstructor(
                            String::class.java, Map::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                    cardInstanceId ?: throw Util.missingProperty("cardInstanceId", "cardInstanceId", reader),
                    values ?: throw Util.missingProperty("values", "values", reader),
                    streamContainerId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardResponseFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardInstanceId")
        stringAdapter.toJson(writer, value_.cardInstanceId)

        writer.name("values")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.values)

        writer.name("streamContainerId")
        nullableStringAdapter.toJson(writer, value_.streamContainerId)

        writer.endObject()
    }
}
