/*
 * Bridges a Glide bitmap load into the sticker share screen. Once the bitmap arrives, it updates
 * both the image view and the fragment's decodedBytes.
 */
package com.jalreria.android.app.ui.donations

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.utils.toJpegByteArray

/**
 * Glide target that shows the bitmap and keeps its JPEG bytes in the fragment.
 */
internal class StickerShareFragmentImageTarget(
    private val imageView: AppCompatImageView,
    private val fragment: StickerShareFragment,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        // The bitmap is shown first, then encoded. decodedBytes keeps its prior value until a load
        // succeeds.
        imageView.setImageBitmap(resource)
        fragment.decodedBytes = resource.toJpegByteArray()
    }

    /**
     * Nothing is released here, so the image view keeps the last bitmap after the request is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
