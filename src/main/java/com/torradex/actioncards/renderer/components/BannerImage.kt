/*
 * Sizes and loads a full-width banner image for a card. Helper extensions turn an ImageDimensions
 * value into a pixel height from a view's current width, apply a height to layout params, and load
 * an image off-screen to measure its width-to-height ratio. BannerImage inflates its binding in
 * onCreate, which must run before render, applyTheme or renderImage touch binding. render sets
 * accessibility text and the click event. renderImage runs after the first render and again on
 * each attribute update; it resizes the views first and then loads the source through Picasso.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.MediaBannerBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ImageDimensions
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Reassigning layoutParams after changing the height makes the view request a new layout, which
 * editing the params object alone does not.
 */
fun ConstraintLayout.updateHeight(height: Int) {
    val params = this.layoutParams
    params.height = height
    this.layoutParams = params
}

fun View.updateHeight(height: Int) {
    val params = this.layoutParams
    params.height = height
    this.layoutParams = params
}

/**
 * Takes the view's current pixel width down to dp, asks the dimensions for a height in dp, and
 * returns that height in pixels; it returns null when the dimensions yield no height.
 */
fun DimensionsHelper.calculateImageHeightForView(view: View, dimensions: ImageDimensions): Int? {
    val heightDp = dimensions.heightDp(dpFloor(view.width)) ?: return null
    return pxFloor(heightDp)
}

// Picasso holds targets weakly, so pending aspect-ratio targets are kept here until they report.
private val aspectRatioTargets = mutableSetOf<Target>()

/**
 * Reports width divided by height through onComplete, for example 1.5 for a 1200x800 bitmap; it
 * reports null on a load failure or on a missing or zero-sized bitmap.
 */
fun Picasso.getAspectRatioOfOriginalImage(src: String, onComplete: (Float?) -> Unit) {
    val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            aspectRatioTargets.remove(this)
            var width: Int? = null
            var height: Int? = null
            if (bitmap != null) {
                height = bitmap.height
                width = bitmap.width
            }
            if (width != null && height != null && width > 0 && height > 0) {
                onComplete(width.toFloat() / height.toFloat())
            } else {
                onComplete(null)
            }
        }
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
        override fun onBitmapFailed(exception: Exception?, drawable: Drawable?) {
            aspectRatioTargets.remove(this)
            Logger.warn("getAspectRatioOfOriginalImage onBitmapFailed $exception")
            onComplete(null)
        }
    }
    // The target is added to the set before loading starts so that it stays strongly held, and
    // both result callbacks remove it.
    aspectRatioTargets.add(target)
    this.load(src).into(target)
}

fun MediaBannerBinding.setImageHeight(height: Int) {
    root.updateHeight(height)
    bannerMediaThumbnail.updateHeight(height)
}

/**
 * A full-width image at the top of a card. Its height comes from the "dimensions" attribute; a tap
 * reports a "click" event with the image's attributes.
 */
@Keep
class BannerImage(attributes: ComponentAttributes) : Component(attributes) {
    var props = MediaAttributes(attributes)
    private var _binding: MediaBannerBinding? = null
    /**
     * Accessing this before onCreate has inflated the binding throws.
     */
    private val binding get() = _binding!!

    override val containerView: View? get() = binding.root

    override fun onCreate() {
        super.onCreate()
        _binding = MediaBannerBinding.inflate(layoutInflater)
    }

    override fun render(): View? {
        binding.bannerPlayButton.visibility = View.GONE
        binding.bannerPlayIcon.visibility = View.GONE
        // Alt text that is null or empty falls back to the generic image description string.
        binding.bannerMediaThumbnail.contentDescription =
            props.altText.src?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.aac_image_accessible_description)
        binding.root.setOnClickListener { dispatch.handleEvent(Event("click", this, props.attributes)) }
        return containerView
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderImage()
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        props = MediaAttributes(newAttributes)
        renderImage()
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        binding.bannerMediaIcon.setColorFilter(theme.getIconColor(IconColor.mediaBanner))
    }

    private fun renderImage() {
        // The height is applied before the blank-source check, so an update with a blank src still
        // resizes the banner.
        dimensionsHelper.calculateImageHeightForView(binding.root, props.dimensions)?.let { binding.setImageHeight(it) }
        if (props.src.isBlank()) return
        picasso.load(props.src).into(binding.bannerMediaThumbnail, object : Callback {
            override fun onSuccess() {
                // The media icon is hidden only after a successful load; on error it stays visible
                // behind the thumbnail.
                binding.bannerMediaIcon.visibility = View.INVISIBLE
            }

            override fun onError(e: Exception) {
                Logger.warn("BannerImage could not load ${props.src}: $e")
            }
        })
    }
}
