/*
 * Converts CardActionType to and from a JSON object with the boolean fields "swipe" and
 * "overflow". fromJson records each field it reads by clearing one bit of mask0. If both fields
 * were read, it calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so that missing fields take their declared defaults. That
 * constructor is looked up on first need and cached in constructorRef.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardActionTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardActionType>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 is swipe and 1 is
     * overflow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("swipe", "overflow")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "swipe")

    /**
     * Volatile lets a constructor cached by one thread be seen by others, and a concurrent first
     * lookup only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardActionType>? = null

    override fun fromJson(reader: JsonReader): CardActionType {
        // The false values are placeholders only, because the defaults constructor ignores any
        // argument whose mask bit is still set.
        var swipe: Boolean? = false
        var overflow: Boolean? = false
        // Every bit starts set, and bit 0 (swipe) and bit 1 (overflow) are cleared as each field
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options are skipped together with their values, so extra keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    swipe = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here instead of falling back to the default.
                    if (swipe == null) {
                        throw Util.unexpectedNull("swipe", "swipe", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    overflow = booleanAdapter.fromJson(reader)
                    if (overflow == null) {
                        throw Util.unexpectedNull("overflow", "overflow", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means that only bits 0 and 1 are clear. For example, input holding only
        // "swipe" leaves mask0 at 0xfffffffe, so the reflective path runs and overflow takes its
        // default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CardActionType(
                swipe = swipe!!,
                overflow = overflow!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CardActionType> = this.constructorRef ?:
                CardActionType::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                swipe,
                overflow,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardActionType?) {
        // Null values are only accepted when this adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are always written, including values equal to their defaults.
        writer.beginObject()
        writer.name("swipe")
        booleanAdapter.toJson(writer, value_.swipe)
        writer.name("overflow")
        booleanAdapter.toJson(writer, value_.overflow)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CardActionType").append(')')
    }
}
