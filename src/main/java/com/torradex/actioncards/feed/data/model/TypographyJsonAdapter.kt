/*
 * Converts Typography to and from JSON objects using Moshi. fromJson reads keys in any order and
 * hands each value to a per-type adapter that is obtained from the Moshi instance when the adapter
 * is built. It also records in a bit mask which keys appeared, and that mask decides between a
 * direct constructor call and a reflective call that lets Typography fill in defaults for absent
 * keys. toJson writes all eight properties in a fixed order. The cached reflective constructor is
 * the only state kept between calls.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypographyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Typography>() {
    /**
     * Key order here fixes the index selectName returns (align is 0, fontFamily is 7), so the when
     * branches in fromJson must change whenever this list does.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "align",
            "weight",
            "style",
            "size",
            "transform",
            "lineHeight",
            "scaling",
            "fontFamily",
        )

    /**
     * One adapter serves all five required string keys; the trailing name is passed to Moshi as
     * the property name for its diagnostics, as with the adapters below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "align",
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.java,
            emptySet(),
            "lineHeight",
        )

    private val typographyScalingAttributesAdapter: JsonAdapter<TypographyScalingAttributes> =
        moshi.adapter(
            TypographyScalingAttributes::class.java,
            emptySet(),
            "scaling",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fontFamily",
        )

    @Volatile
    private var constructorRef: Constructor<Typography>? = null

    override fun fromJson(reader: JsonReader): Typography {
        // Starts with all 32 bits set, and each key read clears its own bit (bit 0 for align up to
        // bit 7 for fontFamily), so a bit still set means the key was absent and its default is
        // wanted.
        var mask0 = -1

        var align: String? = null
        var weight: String? = null
        var style: String? = null
        var size: String? = null
        var transform: String? = null
        // Placeholder only: if lineHeight is absent its bit stays set and the defaults constructor
        // uses the default instead, but a non-null value is still needed for the primitive float
        // parameter.
        var lineHeight: Float? = 0f
        var scaling: TypographyScalingAttributes? = null
        var fontFamily: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails through Util.unexpectedNull instead of
                    // leaving a null field; a repeated key overwrites the earlier value and clears
                    // the same bit again.
                    align = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "align", "align", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "weight", "weight", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "style", "style", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "size", "size", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    transform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transform", "transform", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lineHeight = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lineHeight", "lineHeight", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    scaling = typographyScalingAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scaling", "scaling", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // No null check here, so a JSON null leaves fontFamily null, while the string
                    // keys above throw.
                    fontFamily = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared; JSON with only
        // align and size leaves mask 0xfffffff6 and takes the reflective branch.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Typography(
                align = align!!,
                weight = weight!!,
                style = style!!,
                size = size!!,
                transform = transform!!,
                lineHeight = lineHeight!!,
                scaling = scaling!!,
                fontFamily = fontFamily
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Typography> = this.constructorRef ?:
                    Typography::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Float::class.javaPrimitiveType,
                TypographyScalingAttributes::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments match the lookup above: the eight values, then the mask telling the
            // synthetic constructor which of them to replace with defaults, then null for the
            // marker parameter.
            return localConstructor.newInstance(
                align,
                weight,
                style,
                size,
                transform,
                lineHeight,
                scaling,
                fontFamily,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Typography?,
    ) {
        // Only nulls are rejected here; a caller that needs a nullable Typography wraps this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in the same order as options, whichever keys were present
        // when the object was read; a null fontFamily is written as JSON null unless the writer is
        // set to drop nulls.
        writer.beginObject()
        writer.name("align")
        stringAdapter.toJson(writer, value_.align)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("transform")
        stringAdapter.toJson(writer, value_.transform)
        writer.name("lineHeight")
        floatAdapter.toJson(writer, value_.lineHeight)
        writer.name("scaling")
        typographyScalingAttributesAdapter.toJson(writer, value_.scaling)
        writer.name("fontFamily")
        nullableStringAdapter.toJson(writer, value_.fontFamily)
        writer.endObject()
    }

    /**
     * Capacity 32 is exactly the length of GeneratedJsonAdapter(Typography): 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Typography").append(')') }
}
