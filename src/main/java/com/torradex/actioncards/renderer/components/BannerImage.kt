package com.torradex.actioncards.renderer.components

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.MediaBannerBinding
import com.torradex.actioncards.renderer.components.attributes.ImageDimensions
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

fun ConstraintLayout.updateHeight(height: Int) {
    val params = this.layoutParams
    params.height = height
    // Reassigning layoutParams requests a new layout; changing the height field alone does not
    // resize the view.
    this.layoutParams = params
}

fun View.updateHeight(height: Int) {
    val params = this.layoutParams
    params.height = height
    this.layoutParams = params
}

fun DimensionsHelper.calculateImageHeightForView(view: View, dimensions: ImageDimensions): Int? {
    // The view's pixel width is floored to dp before the height is derived, and the result is
    // floored back to pixels. Null when the dimensions give no height.
    val heightDp = dimensions.heightDp(dpFloor(view.width)) ?: return null
    return pxFloor(heightDp)
}

fun Picasso.getAspectRatioOfOriginalImage(src: String, onComplete: (Float?) -> Unit) {
    this.load(src).into(object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            var width: Int? = null
            var height: Int? = null
            if (bitmap != null) {
                height = bitmap.height
                width = bitmap.width
            }
            // Zero or missing sizes give null rather than dividing by zero. For example, 1200x600
            // gives 2.0.
            if (width != null && height != null && width > 0 && height > 0) {
                onComplete(width.toFloat() / height.toFloat())
            } else {
                onComplete(null)
            }
        }
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
        override fun onBitmapFailed(exception: Exception?, drawable: Drawable?) {
            Logger.warn("getAspectRatioOfOriginalImage onBitmapFailed $exception")
            onComplete(null)
        }
    })
}

fun MediaBannerBinding.setImageHeight(height: Int) {
    // The root and the thumbnail get the same height so the image fills the banner.
    root.updateHeight(height)
    bannerMediaThumbnail.updateHeight(height)
}
