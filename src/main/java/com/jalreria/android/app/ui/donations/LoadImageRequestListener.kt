/*
 * Glide calls both callbacks below, and each returns false, so Glide still hands the result or
 * error to its target; only a ready bitmap is passed on to the fragment.
 */
package com.jalreria.android.app.ui.donations

import android.graphics.Bitmap

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.launch

/**
 * Fits the loaded preview bitmap into the edit canvas (applyLoadedImage); Glide still sets it on the view.
 */
class LoadImageRequestListener(private val fragment: StickerEditFragment) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // The fragment's lifecycle scope runs this on the main thread and cancels it once that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch { fragment.applyLoadedImage(resource) }
        return false
    }
}
