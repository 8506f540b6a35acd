/*
 * Renders a media row with a thumbnail image, title, subtitle and action link, and dispatches a
 * "click" Event when the row is tapped. The image is loaded with Picasso in componentDidRender,
 * after the view exists. The optional callbacks bracket that load: onStartRender runs before it,
 * and onFinishRender runs on success or on error. Neither callback runs when thumbnailSrc is
 * blank. applyTheme styles the text and icon and builds the border and background drawables. A
 * stroke is added only when the theme's raw border colours contain a mediaThumb entry.
 */
package com.torradex.actioncards.renderer.components

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.MediaThumbnailBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.google.android.material.shape.CornerFamily
import com.squareup.picasso.Callback

@Keep
class ThumbnailImage : Component {

    /**
     * Rebuilt in onAttributesUpdate; the click listener reads it at click time.
     */
    var props: MediaAttributes = MediaAttributes(attributes)
    private var _binding: MediaThumbnailBinding? = null
    private val binding: MediaThumbnailBinding
        get() = _binding!!
    /**
     * The single-argument constructor sets both callbacks to no-ops.
     */
    private var onStartRender: () -> Unit
    private var onFinishRender: () -> Unit

    constructor(attributes: ComponentAttributes) : super(
        attributes
    ) {
        onStartRender = {}
        onFinishRender = {}
    }

    constructor(
        attributes: ComponentAttributes,
        onStartRenderMethod: () -> Unit,
        onFinishRenderMethod: () -> Unit
    ) : super(attributes) {
        this.onStartRender = onStartRenderMethod
        this.onFinishRender = onFinishRenderMethod
    }

    override fun onCreate() {
        super.onCreate()
        _binding = MediaThumbnailBinding.inflate(this.layoutInflater)
    }


    override fun render(): View? {
        this.renderText()
        // The string resource is the default label; it is replaced below by the stream container's
        // text when that text is non-null and non-empty.
        binding.actionLink.text = context.getString(R.string.aac_image_action)
        binding.actionLink.contentDescription = context.getString(R.string.aac_image_action)

        val thumbnailImageActionLinkText: String? =
            streamContainer.thumbnailImageActionLinkText

        if (thumbnailImageActionLinkText != null && thumbnailImageActionLinkText.isNotEmpty()) {
            binding.actionLink.text = streamContainer.thumbnailImageActionLinkText
            binding.actionLink.contentDescription = streamContainer.thumbnailImageActionLinkText
        }
        // The whole thumbnail layout is the tap target, not only the action link.
        binding.thumbnailLayout.setOnClickListener {
            dispatch.handleEvent(
                Event("click", this, props.attributes)
            )
        }

        return containerView
    }

    /**
     * The image load is deferred until after render so it runs against the rendered view.
     */
    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail()
    }

    override val containerView: View? get() {
        return binding.root
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        this.props = MediaAttributes(attributes)
        this.renderThumbnail()
        this.renderText()
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        theme.applyTextStyling(
            binding.title,
            Text.mediaTitle,
            TextColor.mediaTitle
        )
        theme.applyTextStyling(
            binding.subtitle,
            Text.mediaSubtitle,
            TextColor.mediaSubtitle
        )
        theme.applyTextStyling(
            binding.actionLink,
            Text.mediaAction,
            TextColor.mediaAction
        )
        binding.mediaIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.aac_ic_image_placeholder
            )
        )
        // SRC_IN tints the placeholder's opaque pixels with the theme's media banner icon colour.
        binding.mediaIcon.setColorFilter(
            theme.getIconColor(IconColor.mediaBanner),
            PorterDuff.Mode.SRC_IN
        )

        // IMAGE WITH BACKGOUND
        val colors = theme.getTheme().colors["border"]

        // Only the presence of this entry matters: when it is non-null, the 2-pixel stroke below
        // is switched on.
        val imageBgColor = colors?.get("mediaThumb")

        val outlineColor =
            theme.getBorderColor(BorderColor.mediaThumb)

        val thumbnailCornerRadius = theme.getBorderRadius(ShapeBorderRadius.mediaThumb)

        val thumbBgColor = theme.getBackgroundColor(
            BackgroundColor.mediaThumbnail
        )

        // The stroke, image padding and stroke width start at zero, so re-theming without the
        // mediaThumb entry clears a stroke from an earlier theme.
        val outlineBackground = GradientDrawable()
        outlineBackground.setStroke(0, outlineColor)
        binding.image.setContentPadding(0, 0, 0, 0)
        binding.image.setStrokeWidth(0f)

        // For example, with border.mediaThumb present, both the container and the image get a
        // 2-pixel stroke in outlineColor, and the image gets 2 pixels of padding on its left, top
        // and bottom.
        if (imageBgColor != null) {
            outlineBackground.setStroke(2, outlineColor)
            binding.image.strokeColor =
                ColorStateList.valueOf(outlineColor)
            binding.image.setPadding(2, 2, 0, 2)
            binding.image.strokeWidth = 2.0f
        }

        val backgroundLayout = GradientDrawable()
        backgroundLayout.setColor(theme.getBackgroundColor(BackgroundColor.media))
        binding.image.background = backgroundLayout
        // Only the image's left corners are rounded, to the theme radius.
        binding.image.shapeAppearanceModel = binding.image.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, thumbnailCornerRadius.toFloat())
            .setBottomLeftCorner(CornerFamily.ROUNDED, thumbnailCornerRadius.toFloat())
            .build()
            // The container drawable uses the same radius on all four corners and is filled with
            // the thumbnail background colour.
            outlineBackground.cornerRadius = thumbnailCornerRadius.toFloat()
        outlineBackground.setColor(thumbBgColor)
        binding.container.background = outlineBackground
        // IMAGE WITH BG
    }

    private fun renderText() {
        binding.title.text = props.label
        binding.subtitle.text = props.description
        binding.title.contentDescription = props.label
        binding.subtitle.contentDescription = props.description
    }

    /**
     * The image is scaled to a 99dp square in pixels and center-cropped; onlyScaleDown keeps
     * smaller images from being enlarged.
     */
    private fun renderThumbnail() {
        if (props.thumbnailSrc.isNotBlank()) {
            this.onStartRender()
            picasso.load(props.thumbnailSrc)
                .resize(dimensionsHelper.px(99.0f), dimensionsHelper.px(99.0f))
                .onlyScaleDown()
                .centerCrop()
                .into(binding.image, object :
                    Callback {
                    override fun onSuccess() {
                        // The placeholder icon is hidden only on success; after an error it stays
                        // visible.
                        binding.mediaIcon.visibility = View.INVISIBLE
                        this@ThumbnailImage.onFinishRender()
                    }

                    override fun onError(e: Exception) {
                        this@ThumbnailImage.onFinishRender()
                    }
                })
        }
        // Uses the alt text when it is present and non-empty, otherwise the generic accessible
        // image description.
        binding.image.contentDescription =
            if (props.altText?.thumbnailSrc.isNullOrEmpty()) context.getString(R.string.aac_image_accessible_description) else props.altText?.thumbnailSrc
                ?: ""
        // The action link is hidden whenever there is no media src to open.
        binding.actionLink.visibility = if (props.src.isEmpty()) View.GONE else View.VISIBLE
    }
}
