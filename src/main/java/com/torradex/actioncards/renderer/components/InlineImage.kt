package com.torradex.actioncards.renderer.components

import com.torradex.actioncards.obfuscated.ImageInlineBinding

/**
 * The root is taller than the image by paddingHeight; for example, height 100 and padding 16 give
 * a root of 116.
 */
fun ImageInlineBinding.setImageHeight(height: Int, paddingHeight: Int) {
    updateHeight(root, paddingHeight + height)
    updateHeight(aacInlineImage, height)
}
