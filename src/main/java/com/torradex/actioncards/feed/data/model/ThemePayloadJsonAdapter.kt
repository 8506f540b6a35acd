/*
 * Converts ThemePayload to and from JSON with the keys theme, alternate and interfaceStyle, using
 * a nested Moshi adapter for each value. fromJson clears a mask bit for each key it reads. When
 * any key was absent, it builds the object through the cached Kotlin defaults constructor, so
 * missing values take ThemePayload's defaults: null, null and LIGHT.
 */
package com.torradex.actioncards.feed.data.model

import com.torradex.actioncards.sdk.AACInterfaceStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemePayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("theme", "alternate", "interfaceStyle")

    private val nullableThemesAdapter: JsonAdapter<Themes?> = moshi.adapter(Themes::class.java, emptySet(), "lightTheme")
    private val nullableAlternateThemeAdapter: JsonAdapter<AlternateTheme?> = moshi.adapter(AlternateTheme::class.java, emptySet(), "alternate")
    private val interfaceStyleAdapter: JsonAdapter<AACInterfaceStyle> =
        moshi.adapter(AACInterfaceStyle::class.java, emptySet(), "interfaceStyle")

    @Volatile
    private var constructorRef: Constructor<ThemePayload>? = null
    override fun fromJson(reader: JsonReader): ThemePayload {
        var lightTheme: Themes? = null
        var altThemes: AlternateTheme? = null
        var interfaceStyle: AACInterfaceStyle? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted for theme and alternate and still clears the bit, so
                    // an explicit null and an absent key both end up as null.
                    lightTheme = nullableThemesAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    altThemes = nullableAlternateThemeAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    interfaceStyle = interfaceStyleAdapter.fromJson(reader)
                    // interfaceStyle cannot be null in ThemePayload, so an explicit null throws
                    // instead of falling back to LIGHT.
                    if (interfaceStyle == null) {
                        throw Util.unexpectedNull(
                            "interfaceStyle",
                            "interfaceStyle", reader
                        )
                    }
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears the low three bits, giving 0xfffffff8. For example, input
        // with only theme gives 0xfffffffe, so the defaults constructor sets alternate to null and
        // interfaceStyle to LIGHT.
        return if (mask == 0xfffffff8.toInt()) {
            com.torradex.actioncards.feed.data.model.ThemePayload(
                lightTheme,
                altThemes,
                interfaceStyle!!
            )
        } else {
            // The constructor is looked up by reflection on first need and kept in the volatile
            // constructorRef for later calls. Its Int parameter is the mask, and its last
            // parameter is a marker passed as null.
            val localConstructor: Constructor<ThemePayload> = this.constructorRef
                ?: ThemePayload::class.java.getDeclaredConstructor(
                    Themes::class.java,
                    AlternateTheme::class.java,
                    AACInterfaceStyle::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                lightTheme,
                altThemes,
                interfaceStyle,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThemePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // interfaceStyle is written too, so a payload that went through updateInterfaceStyle keeps
        // its resolved style when it is read back.
        writer.beginObject()
        writer.name("theme")
        nullableThemesAdapter.toJson(writer, value_.lightTheme)
        writer.name("alternate")
        nullableAlternateThemeAdapter.toJson(writer, value_.alternate)
        writer.name("interfaceStyle")
        interfaceStyleAdapter.toJson(writer, value_.interfaceStyle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ThemePayload)"
    }
}
