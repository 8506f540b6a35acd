/*
 * Converts Theme to and from a JSON object with the keys name, colors, typography and shape,
 * passing each value to a nested Moshi adapter built once from the given Moshi. fromJson reads
 * keys in any order, skips unknown ones and rejects explicit nulls. It also keeps a bit mask of
 * which keys it saw, and that mask decides which Theme constructor is used. toJson always writes
 * all four keys.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Theme>() {
    /**
     * The position in this list is the index that selectName returns, so 0 to 3 must match both
     * the branches in fromJson and the mask bits 0x01 to 0x08.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "colors", "typography", "shape")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val mapOfStringMapOfStringColorAdapter: JsonAdapter<Map<String, Map<String, Color>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Color::class.java)
        ), emptySet(), "colors"
    )
    private val mapOfStringTypographyAdapter =
        moshi.adapter<Map<String, Typography>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Typography::class.java
            ), emptySet(), "typography"
        )
    private val mapOfStringMapOfStringAnyAdapter = moshi.adapter<Map<String, Map<String, Any>>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        ), emptySet(), "shape"
    )

    @Volatile
    private var constructorRef: Constructor<Theme>? = null
    override fun fromJson(reader: JsonReader): Theme {
        var name: String? = null
        var colors: Map<String, Map<String, Color>>? = null
        var typography: Map<String, Typography >? = null
        var shape: Map<String, Map<String, Any>>? = null
        // The mask starts with every bit set, and each key read clears its own bit (name 0x01,
        // colors 0x02, typography 0x04, shape 0x08), so any bit still set marks a key missing from
        // the input.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1. Both the key and its whole value, however deeply
                    // nested, are skipped so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        // A key that is present with a JSON null is an error, not a missing value,
                        // so it throws instead of leaving its bit set.
                        throw Util.unexpectedNull(
                            "name", "name",
                            reader
                        )
                    }
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    colors = mapOfStringMapOfStringColorAdapter.fromJson(reader)
                    if (colors == null) {
                        throw Util.unexpectedNull(
                            "colors",
                            "colors", reader
                        )
                    }
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    typography = mapOfStringTypographyAdapter.fromJson(reader)
                    if (typography == null) {
                        throw Util.unexpectedNull(
                            "typography",
                            "typography", reader
                        )
                    }
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    shape = mapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    if (shape == null) {
                        throw Util.unexpectedNull(
                            "shape",
                            "shape", reader
                        )
                    }
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 (low four bits cleared) only when all four keys were read, so
        // the non-null assertions hold. For example, input with only name and colors leaves
        // 0xfffffffc, which takes the reflection branch.
        return if (mask == 0xfffffff0.toInt()) {
            com.torradex.actioncards.feed.data.model.Theme(
                name!!,
                colors!!,
                typography!!,
                shape!!
            )
        } else {
            // The Kotlin defaults constructor takes the four properties, then the mask, whose set
            // bits choose which parameters get their declared defaults, then a marker type passed
            // as null. It is looked up once and cached in constructorRef.
            val localConstructor: Constructor<Theme> = this.constructorRef
                ?: Theme::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                colors,
                typography,
                shape,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Theme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options and are always all present, so output read
        // back by fromJson takes the direct constructor path.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("colors")
        mapOfStringMapOfStringColorAdapter.toJson(writer, value_.colors)
        writer.name("typography")
        mapOfStringTypographyAdapter.toJson(writer, value_.typography)
        writer.name("shape")
        mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.shape)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Theme)"
    }
}
