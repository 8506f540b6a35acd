/*
 * Converts Themes to and from JSON with Moshi, handing each field to a Theme or List<FontFamily>
 * adapter. fromJson accepts keys in any order and records the ones it has seen in a bit mask. It
 * then builds the object either directly or through a reflective constructor that fills absent
 * fields with their defaults.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Themes>() {
    /**
     * The index order here (0 feed, 1 workflow, 2 fontFamilies) must match the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed", "workflow", "fontFamilies")
    private val themeAdapter: JsonAdapter<Theme> = moshi.adapter(Theme::class.java, emptySet(), "feed")
    private val listOfFontFamilyAdapter: JsonAdapter<List<FontFamily>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FontFamily::class.java,
            ),
            emptySet(),
            "fontFamilies"
        )

    /**
     * Holds the reflective defaults constructor once it is first needed; it is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Themes>? = null

    override fun fromJson(reader: JsonReader): Themes {
        var feed: Theme? = null
        var workflow: Theme? = null
        var fontFamilies: List<FontFamily>? = null
        // A set bit means that field is still missing. The value -1 starts with every bit set, and
        // bits 0 to 2 are cleared as feed, workflow and fontFamilies are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    feed = themeAdapter.fromJson(reader)
                    if (feed == null) {
                        // An explicit JSON null is rejected here instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("feed", "feed", reader)
                    }
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    workflow = themeAdapter.fromJson(reader)
                    if (workflow == null) {
                        throw Util.unexpectedNull("workflow", "workflow", reader)
                    }
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    fontFamilies = listOfFontFamilyAdapter.fromJson(reader)
                    if (fontFamilies == null) {
                        throw Util.unexpectedNull("fontFamilies", "fontFamilies", reader)
                    }
                    mask0 = mask0 and (0x00000004.inv())
                }
            }
        }
        reader.endObject()
        // All three low bits are cleared only when every field was read, so the plain constructor
        // can be used and the non-null assertions hold.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return Themes(
                feed = feed!!,
                workflow = workflow!!,
                fontFamilies = fontFamilies!!
            )
        }
        // At least one field was absent. For example, reading only feed gives a mask of
        // 0xFFFFFFFE, and its set bits 1 and 2 tell the constructor to use the default workflow
        // and fontFamilies.
        val localConstructor: Constructor<Themes> = this.constructorRef ?:
        Themes::class.java.getDeclaredConstructor(
                Theme::class.java,
                Theme::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Absent fields are passed as null, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            feed,
            workflow,
            fontFamilies,
            mask0,
            null
        )
    }

    /**
     * Every field is written, defaults included, so the output always has all three keys.
     */
    override fun toJson(writer: JsonWriter, value_: Themes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed")
        themeAdapter.toJson(writer, value_.feed)
        writer.name("workflow")
        themeAdapter.toJson(writer, value_.workflow)
        writer.name("fontFamilies")
        listOfFontFamilyAdapter.toJson(writer, value_.fontFamilies)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(28) {
            append("GeneratedJsonAdapter(").append("Themes").append(')')
        }

}
