/*
 * Holds an optional image source and an optional thumbnail source.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class AltText(
    val src:String?,
    val thumbnailSrc:String?
)
