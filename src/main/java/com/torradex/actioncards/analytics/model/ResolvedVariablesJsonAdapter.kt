/*
 * Converts ResolvedVariables to and from JSON objects with the keys a, b and c. fromJson accepts
 * the keys in any order and skips unknown ones. It records in a bit mask which keys were present.
 * When all three are present it calls the primary constructor. Otherwise it uses the
 * default-argument constructor, looked up by reflection and cached in constructorRef, so that
 * absent keys take their declared defaults. toJson always writes all three keys, null values
 * included.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResolvedVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<ResolvedVariables>() {
    private val options: JsonReader.Options = JsonReader.Options.of("a", "b", "c")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "a"
    )

    @Volatile
    private var constructorRef: Constructor<ResolvedVariables>? = null

    override fun fromJson(reader: JsonReader): ResolvedVariables {
        var first: String? = null
        var second: String? = null
        var third: String? = null
        // Every bit starts set, and reading key i clears bit i. Bits that remain set tell the
        // default-argument constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    first = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    second = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    third = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three properties were present, so no defaults are needed
        if (mask == -8) {
            return ResolvedVariables(
                first = first,
                second = second,
                third = third,
            )
        }

        // Example: if only a and c arrive, bits 0 and 2 are cleared, leaving mask -6 (binary
        // ...11111010). Bit 1 stays set, so second takes its default. Concurrent callers may each
        // do this lookup, which is harmless because each one stores an equivalent constructor.
        val constructor = constructorRef ?: run {
            val constructor = ResolvedVariables::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        // The argument order must match the parameter types passed to getDeclaredConstructor: the
        // three values, then the mask, then null for the marker parameter.
        return constructor.newInstance(
            first, second, third,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ResolvedVariables?) {
        // A null value throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        stringAdapter.toJson(writer, value.first)
        writer.name("b")
        stringAdapter.toJson(writer, value.second)
        writer.name("c")
        stringAdapter.toJson(writer, value.third)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResolvedVariables)"
    }
}
