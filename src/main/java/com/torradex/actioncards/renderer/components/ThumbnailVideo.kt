/*
 * Builds a media card that shows a video's title, description, action link and a thumbnail image
 * fetched with Picasso. onCreate inflates the view binding, and every other method reads it
 * through a non-null accessor, so onCreate must run first. render fills in the text and click
 * handling. componentDidRender loads the thumbnail once the image view has a measured size, and
 * onAttributesUpdate rebuilds the props and repeats both steps. applyTheme styles the text, icons,
 * play button, border and corners from the ThemeManager, and optional start and finish callbacks
 * bracket each thumbnail load.
 */
package com.torradex.actioncards.renderer.components

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.MediaThumbnailBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.OverlayColor
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.google.android.material.shape.CornerFamily
import com.squareup.picasso.Callback

/**
 * A media component that sets up thumbnail media
 */
@Keep
class ThumbnailVideo : Component {
    private var props = MediaAttributes(attributes)
    /**
     * These default to no-ops, and the second constructor replaces them so callers can track when
     * a thumbnail load begins and ends.
     */
    private var onStartRender: () -> Unit = {}
    private var onFinishRender: () -> Unit = {}

    private var _binding: MediaThumbnailBinding? = null
    /**
     * Throws if read before onCreate has set _binding.
     */
    private val binding get() = _binding!!
    override val containerView: View
        get() = binding.root

    constructor(attributes: ComponentAttributes) : super(attributes)

    constructor(attributes: ComponentAttributes, onStartRenderMethod: () -> Unit, onFinishRenderMethod: () -> Unit) : super(attributes) {
        this@ThumbnailVideo.onStartRender = onStartRenderMethod
        this@ThumbnailVideo.onFinishRender = onFinishRenderMethod
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail()
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // The text is refreshed before the thumbnail, and the thumbnail reloads only if the image
        // view already has a size.
        props = MediaAttributes(newAttributes)
        renderVideo()
        renderThumbnail()
    }

    override fun onCreate() {
        super.onCreate()
        _binding = MediaThumbnailBinding.inflate(layoutInflater)
    }

    /**
     * renders the video details and returns the container view
     */
    override fun render(): View {
        renderVideo()
        return containerView
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        theme.applyTextStyling(binding.title, Text.mediaTitle, TextColor.mediaTitle)
        theme.applyTextStyling(binding.subtitle, Text.mediaSubtitle, TextColor.mediaSubtitle)
        theme.applyTextStyling(binding.actionLink, Text.mediaAction, TextColor.mediaAction)
        binding.mediaIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.aac_ic_video_placeholder))
        binding.mediaIcon.setColorFilter(theme.getIconColor(IconColor.mediaBanner), PorterDuff.Mode.SRC_IN)
        binding.playIcon.setColorFilter(theme.getIconColor(IconColor.mediaControl), PorterDuff.Mode.SRC_IN)
        // The play icon stays hidden until a thumbnail loads successfully, when the success
        // callback in renderThumbnail makes it visible.
        binding.playIcon.visibility = View.INVISIBLE
        val playDrawable = ContextCompat.getDrawable(context, R.drawable.aac_video_play_button)
        playDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(theme.getBackgroundColor(BackgroundColor.mediaControl), BlendModeCompat.SRC_IN)
        binding.playButton.background = playDrawable
        // The raw theme map is checked only to see whether a mediaThumb border color is defined,
        // while the stroke itself uses the resolved getBorderColor value.
        val borders = theme.getTheme().colors["border"]
        val borderColor = borders?.get("mediaThumb")
        val strokeColor = theme.getBorderColor(BorderColor.mediaThumb)
        val strokeThickness = 2
        val padding = 2
        val borderRadius = theme.getBorderRadius(ShapeBorderRadius.mediaThumb)
        val backgroundColor = theme.getBackgroundColor(BackgroundColor.mediaThumbnail)
        val imageBorder = GradientDrawable()
        // Padding and stroke are reset to zero first, so a theme without a mediaThumb border
        // leaves the image unstroked. The block below then adds a 2 px stroke, with padding on the
        // left, top and bottom but none on the right.
        binding.image.setContentPadding(0, 0, 0, 0)
        binding.image.strokeWidth = 0f
        if (borderColor != null) {
            imageBorder.setStroke(strokeThickness, strokeColor)
            binding.image.strokeColor = ColorStateList.valueOf(strokeColor)
            binding.image.setPadding(padding, padding, 0, padding)
            binding.image.strokeWidth = strokeThickness.toFloat()
        }
        val imageBackground = GradientDrawable()
        imageBackground.setColor(theme.getBackgroundColor(BackgroundColor.media))
        binding.image.background = imageBackground
        // Only the left corners are rounded, so a radius of 8 rounds the top-left and bottom-left
        // corners by 8 and leaves the right edge square. The container background set below rounds
        // all four corners with the same radius.
        binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, borderRadius.toFloat())
                .setBottomLeftCorner(CornerFamily.ROUNDED, borderRadius.toFloat())
                .build()
        imageBorder.cornerRadius = borderRadius.toFloat()
        imageBorder.setColor(backgroundColor)
        binding.image.setColorFilter(theme.getOverlayColor(OverlayColor.mediaBanner))
        binding.container.background = imageBorder
    }

    private fun renderThumbnail() {
        // The load is skipped when there is no source or the image view hasn't been measured,
        // since resize needs positive dimensions. With a width of 0, nothing loads and
        // onStartRender is not called.
        if (!props.thumbnailSrc.isNullOrBlank() && binding.image.width > 0 && binding.image.height > 0) {
            onStartRender()
           picasso.load(props.thumbnailSrc)
                    .resize(binding.image.width, binding.image.height)
                    .centerCrop()
                    .into(binding.image, object : Callback {
                        override fun onSuccess() {
                            // The placeholder icon is swapped for the play controls only after the
                            // image arrives.
                            binding.playButton.visibility = View.VISIBLE
                            binding.playIcon.visibility = View.VISIBLE
                            binding.mediaIcon.visibility = View.GONE
                            onFinishRender()
                        }

                        override fun onError(e: Exception) {
                            // On failure the placeholder icon stays, but the finish callback still
                            // runs to pair with onStartRender.
                            onFinishRender()
                        }
                    })
        }
        // The accessibility text comes from the alt text and falls back to the generic video
        // description when it is null or empty. This runs whether or not a load was started.
        var thumbnailSrc = props.altText.thumbnailSrc ?: "";
        binding.image.contentDescription = thumbnailSrc.ifEmpty { context.getString(R.string.aac_video_accessible_description) }
    }

    private fun renderVideo() {
        binding.title.text = props.label
        binding.subtitle.text = props.description
        binding.actionLink.text = context.getString(R.string.aac_video_action)
        binding.actionLink.contentDescription = context.getString(R.string.aac_video_action)
        // A non-empty stream-level label overrides both the default action text and its content
        // description.
        if (streamContainer.thumbnailVideoActionLinkText?.isNotEmpty() == true) {
            binding.actionLink.text = streamContainer.thumbnailVideoActionLinkText
            binding.actionLink.contentDescription = streamContainer.thumbnailVideoActionLinkText
        }
        // The action link appears only when the media has a source.
        binding.actionLink.visibility =
                if (props.src.isNotEmpty()) View.VISIBLE else View.GONE

        // A tap anywhere on the thumbnail layout dispatches a click event carrying this component
        // and its current attributes.
        binding.thumbnailLayout.setOnClickListener { dispatch.handleEvent(Event("click", this, props.attributes)) }
    }
}
