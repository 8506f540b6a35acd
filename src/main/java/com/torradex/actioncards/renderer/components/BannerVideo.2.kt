package com.torradex.actioncards.renderer.components

import com.torradex.actioncards.obfuscated.VideoBannerBinding

/**
 * The root, image and video container all take one height, so they stay the same size.
 */
internal fun VideoBannerBinding.setImageHeight(height: Int) {
    root.updateHeight(height)
    aacBannerImage.updateHeight(height)
    aacBannerVideoViewContainer.updateHeight(height)
}
