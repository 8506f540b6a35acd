/*
 * Receives a drawable from Glide and shows it in two rotate-zoom views, each sized on its own. The
 * small view's size is the intrinsic size divided by the fragment's scale-up factors, and it is
 * pinned to the bottom of its parent with a margin. The main view's size is the raw intrinsic size
 * measured against parentCardWidth, and it is placed by absolute x and y. Each size is halved when
 * it is too wide. It is enlarged to a fixed fraction of its limit when it is under a quarter of
 * that limit.
 */
package com.jalreria.android.app.ui.donations

import android.graphics.drawable.Drawable
import android.widget.RelativeLayout

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.dpToPx

class StickerEditAssetTarget(
    private val imageView: RotateZoomImageView,
    private val imageViewMain: RotateZoomImageView,
    private val fragment: StickerEditFragment,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        imageViewMain.setImageDrawable(resource)
        // Division is truncated to an integer: a drawable 1080 wide with scaleUpWidth 1.5 gives a
        // width of 720.
        var desiredWidth = (resource.intrinsicWidth / fragment.scaleUpWidth).toInt()
        var desiredWidthMain = resource.intrinsicWidth
        var desiredHeight = (resource.intrinsicHeight / fragment.scaleUpHeight).toInt()
        var desiredHeightMain = resource.intrinsicHeight
        // Halve images that are too wide, enlarge images that are too narrow.
        if (desiredWidth >= fragment.compressedWidth) {
            desiredWidth /= 2
            desiredHeight /= 2
        } else if (resource.intrinsicWidth > 0 && desiredWidth < fragment.compressedWidth / 4) {
            // E.g. compressedWidth 700 and desiredWidth 100 (under 175): newWidth is 200, and a
            // 100x150 image gets height (150/100)*200 = 300, keeping its aspect ratio.
            val newWidth = (fragment.compressedWidth / 3.5).toInt()
            desiredHeight = (resource.intrinsicHeight.toDouble() * fragment.scaleUpWidth / fragment.scaleUpHeight /
                resource.intrinsicWidth * newWidth).toInt()
            desiredWidth = newWidth
        }
        // This applies the same halve-or-enlarge rule against parentCardWidth, but to the unscaled
        // size. With parentCardWidth 1000, a 200x300 drawable becomes 285x427.
        if (desiredWidthMain >= fragment.parentCardWidth) {
            desiredHeightMain /= 2
            desiredWidthMain /= 2
        } else if (desiredWidthMain > 0 && desiredWidthMain < fragment.parentCardWidth / 4) {
            val newWidthMain = (fragment.parentCardWidth / 3.5).toInt()
            desiredHeightMain = (desiredHeightMain.toDouble() / desiredWidthMain * newWidthMain).toInt()
            desiredWidthMain = newWidthMain
        }
        // This centres the small view within the lower half of compressedHeight: a
        // compressedHeight of 800 and a height of 200 give a bottom margin of (400 - 200) / 2 =
        // 100.
        val margin = (fragment.compressedHeight / 2 - desiredHeight) / 2
        val params = RelativeLayout.LayoutParams(desiredWidth, desiredHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.ALIGN_PARENT_START)
            bottomMargin = margin
        }
        imageView.layoutParams = params
        // The main view is centred horizontally within the card width less 32 dp. Its vertical
        // centre sits at three quarters of boundaryHeight.
        val xPos = (fragment.parentCardWidth - 32.dpToPx()) / 2 - desiredWidthMain / 2
        val yPos = fragment.boundaryHeight * 3 / 4 - desiredHeightMain / 2
        imageViewMain.x = xPos.toFloat()
        imageViewMain.y = yPos.toFloat()
        imageViewMain.isEnabled = true
        // These layout params carry only the size; the position comes from the x and y set above.
        imageViewMain.layoutParams = RelativeLayout.LayoutParams(desiredWidthMain, desiredHeightMain)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
