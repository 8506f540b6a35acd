/*
 * Reads and writes AlternateTheme as a JSON object with a single "dark" key, and hands the value
 * to Moshi's Themes adapter. Parsing collects the field and a bit mask. It then builds the object
 * directly when the key was present, or through a cached reflective constructor that applies
 * defaults otherwise.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlternateThemeJsonAdapter(moshi: Moshi) : JsonAdapter<AlternateTheme>() {

    private val options = JsonReader.Options.of("dark")

    private val nullableThemesAdapter = moshi.adapter<Themes?>(Themes::class.java, setOf(), "dark")

    @Volatile
    private var constructorRef: Constructor<AlternateTheme>? = null

    override fun fromJson(reader: JsonReader): AlternateTheme {
        var dark: Themes? = null
        // All bits set means every parameter keeps its default; clearing bit 0 (-1 to -2) marks
        // dark as supplied, even by an explicit JSON null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dark = nullableThemesAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return AlternateTheme(dark)
        }
        // The constructor is looked up once and kept in a volatile field; concurrent first calls
        // may each look it up and store the same result.
        val localConstructor: Constructor<AlternateTheme>? = this.constructorRef
        val result = if (localConstructor == null) {
            val newConstructor =
                AlternateTheme::class.java.getDeclaredConstructor(Themes::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = newConstructor
            newConstructor
        } else {
            localConstructor
        }
        // With mask -1, dark takes its declared default.
        return result.newInstance(dark, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AlternateTheme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dark")
        nullableThemesAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AlternateTheme").append(')')
    }
}
