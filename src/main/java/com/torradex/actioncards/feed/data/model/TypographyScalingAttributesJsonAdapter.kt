/*
 * Converts TypographyScalingAttributes to and from JSON using Moshi, in the same way as the
 * Typography adapter. fromJson tracks in a bit mask which of the three keys appeared. It then
 * either calls the constructor directly or calls the synthetic defaults constructor reflectively,
 * so absent keys get their declared defaults of false and null. toJson writes all three keys, and
 * a lazily cached constructor is the only state kept between calls.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypographyScalingAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TypographyScalingAttributes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "minimumSize",
            "maximumSize",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "enabled",
        )

    /**
     * Shared by both size keys, which are read without a null check and may therefore come out
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "minimumSize",
        )

    @Volatile
    private var constructorRef: Constructor<TypographyScalingAttributes>? = null

    override fun fromJson(reader: JsonReader): TypographyScalingAttributes {
        // Only three keys exist, so only bits 0 to 2 are ever cleared; if all three are present
        // the mask is 0xfffffff8.
        var mask0 = -1

        // false is a placeholder for the primitive boolean parameter; when the bit is still set,
        // the defaults constructor uses the default instead.
        var enabled: Boolean? = false
        var minimumSize: String? = null
        var maximumSize: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for enabled is rejected, while the two size keys
                    // accept null.
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    minimumSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    maximumSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // JSON with only enabled leaves mask 0xfffffffe, so bits 1 and 2 stay set and the
        // reflective path applies the null defaults for both sizes.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TypographyScalingAttributes(
                enabled = enabled!!,
                minimumSize = minimumSize,
                maximumSize = maximumSize
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TypographyScalingAttributes> =
                this.constructorRef ?: TypographyScalingAttributes::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask follows the three values, and null fills the marker parameter.
            return localConstructor.newInstance(enabled, minimumSize, maximumSize, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TypographyScalingAttributes?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("minimumSize")
        nullableStringAdapter.toJson(writer, value_.minimumSize)
        writer.name("maximumSize")
        nullableStringAdapter.toJson(writer, value_.maximumSize)
        writer.endObject()
    }

    /**
     * Capacity 49 matches GeneratedJsonAdapter(TypographyScalingAttributes): 21 + 27 + 1
     * characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TypographyScalingAttributes").append(')') }
}
