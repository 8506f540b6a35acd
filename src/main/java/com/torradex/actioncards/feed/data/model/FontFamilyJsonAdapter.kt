/*
 * Converts FontFamily to and from a JSON object with four string keys. fontFamily, weight and
 * style are required and non-null, while src may be null or missing. fromJson collects the values
 * and records in a bitmask whether src appeared. It then either calls the primary constructor
 * directly or uses Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, so that src's declared default applies.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontFamilyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FontFamily>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fontFamily", "src", "weight",
        "style")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fontFamily")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "src")

    /**
     * Holds the looked-up defaults constructor. Concurrent first calls may each look it up and
     * store it, and later calls reuse the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<FontFamily>? = null

    override fun fromJson(reader: JsonReader): FontFamily {
        var fontFamily: String? = null
        var src: String? = null
        var weight: String? = null
        var style: String? = null
        // Cleared bit 1 means src was present; otherwise the defaults constructor supplies it
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fontFamily = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontFamily", "fontFamily", reader)
                }
                1 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd is -3, so the and clears only the bit worth 2, which belongs to
                    // src, the second constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                }
                3 -> {
                    style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                }
            }
        }
        reader.endObject()

        // The mask is exactly -3 only when src was read. For
        // {"fontFamily":"A","weight":"400","style":"normal"} it stays -1, so the reflective path
        // runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return FontFamily(
                fontFamily = fontFamily ?: throw Util.missingProperty("fontFamily", "fontFamily", reader),
                src = src,
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                style = style ?: throw Util.missingProperty("style", "style", reader)
            )
        }

        val localConstructor: Constructor<FontFamily> = this.constructorRef
            ?: FontFamily::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // Required values are checked before the call, so a missing one throws missingProperty.
        // Because mask0 has the src bit set, the constructor substitutes the declared default null
        // for src. The final null fills the marker parameter.
        val result = localConstructor.newInstance(
            fontFamily ?: throw Util.missingProperty("fontFamily", "fontFamily", reader),
            src,
            weight ?: throw Util.missingProperty("weight", "weight", reader),
            style ?: throw Util.missingProperty("style", "style", reader),
            mask0,
            null
        )

        return result
    }

    /**
     * Every key is written in declaration order, including src when it is null. A null value
     * throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FontFamily?) {
        if (value == null) {
            throw NullPointerException("value_" + " was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fontFamily")
        stringAdapter.toJson(writer, value.fontFamily)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value.src)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals the result length: 21 prefix characters, 10 for the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FontFamily")
        append(')') }
}
