package com.torradex.actioncards.sdk

import androidx.annotation.Keep

/**
 * This is the font style format for use within embedded Fonts within [AACEmbeddedFont]
 */

@Keep
enum class AACFontStyle {
    Italic,
    None;

    /**
     * The string form is lowercase, and None gives "normal".
     */
    override fun toString(): String {
        return when (this) {
            Italic -> "italic"
            None -> "normal"
        }
    }
}
