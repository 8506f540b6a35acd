package com.torradex.actioncards.sdk

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * This is the data class for an embedded font.
 *
 * @property familyName the family name of the font
 * @property typeface the font to be embedded
 * @property weight the weight of the embedded font
 * @property style the style of the embedded font
 */

@Keep
data class AACEmbeddedFont(
    val familyName: String,
    val typeface: Typeface,
    val weight: AACFontWeight,
    val style: AACFontStyle,
)
