/*
 * Shows an image inside a binding whose root adds padding around it, and sizes both views from the
 * media dimensions. onCreate inflates the binding. render hides the play controls and sets the
 * accessibility text and the click handler. componentDidRender and onAttributesUpdate both call
 * renderImage, which sizes the views and loads the source with picasso. The media icon stays
 * visible until a load succeeds.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import androidx.annotation.Keep
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.ImageInlineBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.squareup.picasso.Callback

/**
 * The root is given the image height plus the padding sum. Example: image 200 with padding 16 and
 * 16 gives 232 for the root and 200 for the image.
 */
fun ImageInlineBinding.setImageHeight(height: Int, paddingHeight: Int) {
    root.updateHeight(paddingHeight + height)
    inlineImage.updateHeight(height)
}

/**
 * An image inside the card body, inset by the card padding. Its height comes from the "dimensions"
 * attribute; a tap reports a "click" event with the image's attributes.
 */
@Keep
class InlineImage(attributes: ComponentAttributes) : Component(attributes) {
    var props = MediaAttributes(attributes)
    private var _binding: ImageInlineBinding? = null
    private val binding get() = _binding!!

    override val containerView: View? get() = binding.root

    override fun onCreate() {
        super.onCreate()
        _binding = ImageInlineBinding.inflate(layoutInflater)
    }

    override fun render(): View? {
        binding.inlinePlayButton.visibility = View.GONE
        binding.inlinePlayIcon.visibility = View.GONE
        // Null or empty alt text falls back to the generic accessible description string.
        binding.inlineImage.contentDescription =
            props.altText.src?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.aac_image_accessible_description)
        // props is read when the tap happens, so a click after onAttributesUpdate reports the new
        // attributes.
        binding.inlineImage.setOnClickListener { dispatch.handleEvent(Event("click", this, props.attributes)) }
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
        binding.inlineMediaIcon.setColorFilter(theme.getIconColor(IconColor.mediaBanner))
    }

    private fun renderImage() {
        // Height is applied only when a non-null value is returned. Sizing runs before the
        // blank-source check, so it happens even when there is no image to load.
        dimensionsHelper.calculateImageHeightForView(binding.inlineImage, props.dimensions)?.let {
            binding.setImageHeight(it, binding.root.paddingTop + binding.root.paddingBottom)
        }
        if (props.src.isBlank()) return
        picasso.load(props.src).into(binding.inlineImage, object : Callback {
            override fun onSuccess() {
                binding.inlineMediaIcon.visibility = View.INVISIBLE
            }

            override fun onError(e: Exception) {
                // A failed load is only logged, and the media icon stays shown.
                Logger.warn("InlineImage could not load ${props.src}: $e")
            }
        })
    }
}
