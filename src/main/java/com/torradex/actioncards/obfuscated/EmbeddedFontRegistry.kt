/*
 * Indexes the embedded fonts by a family-weight-style key and finds a FontFamily with the same
 * key, converting its weight string through AACFontWeight first.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.model.FontFamily
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACEmbeddedFont
import com.torradex.actioncards.sdk.AACFontWeight

internal class EmbeddedFontRegistry(fonts: List<AACEmbeddedFont>) {

    private val fontsByKey = buildMap {
        fonts.forEach { font ->
            val key = "${font.familyName}-${font.weight.toInt()}-${font.style}"
            Logger.debug("Adding embedded font: $key")
            put(key, font)
        }
    }

    fun findFont(
        font: FontFamily
    ): AACEmbeddedFont? {
        val weight = AACFontWeight.fromString(font.weight)
        val key = "${font.fontFamily}-${weight.toInt()}-${font.style}"
        Logger.debug("Looking up embedded font: $key")
        return fontsByKey[key]
    }
}
