/*
 * Moshi adapter for CardContext objects with four optional string keys. fromJson matches each key
 * by its index in options, reads it through one shared string adapter and clears that key's bit in
 * a mask; unknown keys are skipped. If all four keys appeared it calls the constructor directly,
 * otherwise it reflects the default-argument constructor with the mask so the missing fields take
 * their defaults. toJson always writes the four keys in a fixed order.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardContext>() {
    /**
     * Order matters: selectName returns these positions, so index 0 is cardInstanceId through
     * index 3 for cardViewState.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardInstanceId",
            "cardInstanceStatus",
            "cardPresentation",
            "cardViewState",
        )

    /**
     * One nullable string adapter serves all four fields, so JSON nulls are accepted here, unlike
     * the list adapters.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "cardInstanceId",
        )

    override fun fromJson(reader: JsonReader): CardContext {
        var cardInstanceId: String? = null
        var cardInstanceStatus: String? = null
        var cardPresentation: String? = null
        var cardViewState: String? = null
        // Bits 0 to 3 track the four fields in constructor order; a set bit means the field was
        // absent.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is stored and still counts as present, so the bit below is
                    // cleared; a repeated key overwrites the earlier value.
                    cardInstanceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardInstanceStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardPresentation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cardViewState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only the low four bits cleared means every key was seen; e.g. only cardInstanceId and
        // cardViewState present leaves 0xfffffff6 and takes the reflective branch.
        if (mask0 == 0xfffffff0.toInt()) {
            return CardContext(
                cardInstanceId = cardInstanceId,
                cardInstanceStatus = cardInstanceStatus,
                cardPresentation = cardPresentation,
                cardViewState = cardViewState,
            )
        } else {
            // Reflective lookup of the default-argument constructor, four strings plus the int
            // mask and the marker, cached in constructorRef after first use.
            val localConstructor: Constructor<CardContext> =
                this.constructorRef ?: CardContext::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                cardInstanceId,
                cardInstanceStatus,
                cardPresentation,
                cardViewState,
                // $mask
                mask0,
                // $DefaultConstructorMarker
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardContext?,
    ) {
        // A null CardContext is rejected; writing nulls requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each field is written whether or not it is null, and how a null value appears in the
        // output is left to the writer.
        writer.name("cardInstanceId")
        stringAdapter.toJson(
            writer,
            value_.cardInstanceId,
        )
        writer.name("cardInstanceStatus")
        stringAdapter.toJson(
            writer,
            value_.cardInstanceStatus,
        )
        writer.name("cardPresentation")
        stringAdapter.toJson(
            writer,
            value_.cardPresentation,
        )
        writer.name("cardViewState")
        stringAdapter.toJson(
            writer,
            value_.cardViewState,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardContext)"

    @Volatile
    private var constructorRef:
        Constructor<CardContext>? =
            null
}
