/*
 * Renders an inline video card. It shows a thumbnail image, or a themed fallback with a
 * placeholder icon when no distinct thumbnail is given, and switches to a VideoView when tapped.
 * onCreate must run first: it inflates the binding and wires the click, prepared and completion
 * listeners. componentDidRender then does the first renderThumbnail pass, which loads the image,
 * sizes the views and, once the load finishes, attaches a layout listener that can render again.
 * Taps move between thumbnail and video through startPlayingVideo, toggleVideo and
 * stopPlayingVideo, and dispatch "videoPlayed" and "videoCompleted" events. The setImageHeight
 * extension sizes the root, image and video container together.
 */
package com.torradex.actioncards.renderer.components

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.URLUtil
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.InlineMediaBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ImageDimensions
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.OverlayColor
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.google.android.material.shape.CornerFamily
import com.squareup.picasso.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
internal class InlineVideo : Component {
    /**
     * Stays null until onCreate inflates the layout.
     */
    private var _binding: InlineMediaBinding? = null
    /**
     * Throws if read before onCreate, so every rendering, theming and listener method depends on
     * onCreate having run.
     */
    private val binding: InlineMediaBinding get() = _binding!!
    /**
     * Replaced in onAttributesUpdate, but hasThumbnail is only set in the constructors and keeps
     * its first value.
     */
    var props: MediaAttributes
    /**
     * Set when renderThumbnail applies a computed height. The layout listener reads it through a
     * delegate and clears it before rendering again.
     */
    private var needsLayoutAfterUpdatingHeight: Boolean = false
    /**
     * Width-to-height ratio of the loaded thumbnail. Once set, later successful loads skip
     * fetching it again.
     */
    private var aspectRatio: Float? = null
    /**
     * Added only to the root's height in setImageHeight, not to the image or video container.
     */
    private val paddingHeight: Int get() = dimensionsHelper.px(20F)

    // Indicates that an actual image thumbnail for this media component has been provided through schema, when true
    private val hasThumbnail: Boolean

    /**
     * Stays a no-op unless the three-argument constructor is used, and only runs when
     * renderThumbnail is called with firstTime true.
     */
    private var onStartRender: () -> Unit = {}
    private var onFinishRender: () -> Unit = {}

    constructor(attributes: ComponentAttributes) : super(attributes) {
        props = MediaAttributes(this.attributes)
        // False when thumbnailSrc is empty or equals src. In those cases the fallback and
        // placeholder icon are shown instead of the image, and no play button appears.
        hasThumbnail = props.thumbnailSrc != props.src && props.thumbnailSrc.isNotEmpty()
    }

    constructor(
        attributes: ComponentAttributes,
        onStartRenderMethod: () -> Unit,
        onFinishRenderMethod: () -> Unit,
    ) : super(attributes) {
        props = MediaAttributes(this.attributes)
        hasThumbnail = props.thumbnailSrc != props.src && props.thumbnailSrc.isNotEmpty()
        onStartRender = onStartRenderMethod
        onFinishRender = onFinishRenderMethod
    }

    /**
     * Loads thumbnailSrc through Picasso, fitted and center-cropped into inlineImage. onComplete
     * is reached once per call, whether the load succeeds, fails or is skipped.
     */
    private fun loadImage(onComplete: () -> Unit) {
        if (props.thumbnailSrc.isNotBlank()) {
            picasso
                .load(props.thumbnailSrc)
                .fit()
                .centerCrop()
                .into(
                    binding.inlineImage,
                    object : Callback {
                        override fun onSuccess() {
                            // The ratio is only needed for Original dimensions with no explicit
                            // height, because then nothing else fixes the view's height.
                            if (props.dimensions is ImageDimensions.Original &&
                                (props.dimensions as ImageDimensions.Original).height == null &&
                                aspectRatio == null
                            ) {
                                // Height is width divided by ratio. For example, a 300px-wide view
                                // with ratio 1.5 gives 300 * (1 / 1.5) = 200px.
                                picasso.getAspectRatioOfOriginalImage(props.thumbnailSrc) {
                                    aspectRatio = it
                                    aspectRatio?.let { aspectRatio ->
                                        val imageHeightConstrained = binding.inlineImage.width * (1 / aspectRatio)
                                        // Update image view on the main thread.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            binding.setImageHeight(
                                                imageHeightConstrained.toInt(),
                                                paddingHeight,
                                            )
                                        }
                                    }
                                }
                            }
                            // Runs on both success and error, so onComplete follows every load
                            // attempt. With a blank thumbnail URL nothing is loaded and onComplete
                            // is called directly.
                            onComplete()
                        }

                        // Still completes on error, so onFinishRender and the layout listener
                        // happen even without an image.
                        override fun onError(e: Exception) {
                            onComplete()
                        }
                    },
                )
        } else {
            onComplete()
        }
    }

    /**
     * firstTime is true only from componentDidRender. Attribute updates and the layout listener
     * pass false, so the render callbacks and the listener attachment happen once.
     */
    private fun renderThumbnail(firstTime: Boolean) {
        if (firstTime) onStartRender()

        val imageHeightConstrained =
            dimensionsHelper.calculateImageHeightForView(binding.inlineImage, props.dimensions)
        // Tall dimensions skip the explicit height, leaving the layout's own sizing in place.
        if (imageHeightConstrained != null && props.dimensions != ImageDimensions.Tall) {
            binding.setImageHeight(imageHeightConstrained, paddingHeight)
            // Calling "binding.inlineImage.width" here will give a width of 0 and that screws up finding the right height
            // The View#OnLayoutChangeListener will fire after the view has been sized correctly, and its at that point
            // that the height of the image should calculated to maintain the correct aspect ratio.
            needsLayoutAfterUpdatingHeight = true
        }

        // The listener is attached only after the first load completes. Layout changes before that
        // do not trigger a re-render.
        loadImage {
            if (firstTime) onFinishRender()
            if (firstTime) addLayoutChangeListener()
        }

        // With a thumbnail, the image and play button show. Without one, the fallback and media
        // icon show and the play button is hidden.
        if (hasThumbnail) {
            binding.inlineImage.visibility = View.VISIBLE
            binding.inlineThumbnailFallback.visibility = View.GONE
            binding.inlineMediaIcon.visibility = View.GONE
            setPlayButtonVisibility(true)
        } else {
            binding.inlineImage.visibility = View.GONE
            binding.inlineThumbnailFallback.visibility = View.VISIBLE
            binding.inlineMediaIcon.visibility = View.VISIBLE
            setPlayButtonVisibility(false)
        }

        // Uses a missing or empty alt text as a signal to fall back to the generic video
        // description string.
        val thumbnailAltText = props.altText?.thumbnailSrc ?: ""
        binding.inlineImage.contentDescription = if (thumbnailAltText.isNotEmpty()) thumbnailAltText else context.getString(R.string.aac_video_accessible_description)
        if (!URLUtil.isValidUrl(props.src)) {
            // no valid video source, so only the thumbnail/fallback view is shown
            return
        }
        // attempt to load the video
        binding.inlineVideoView.setVideoPath(props.src)
        // Clips the video to its container's outline, which applyTheme sets to a rounded
        // transparent background.
        binding.inlineVideoViewContainer.clipToOutline = true
    }

    /**
     * Adds a new listener on every call, which is why it is only reached on the first render.
     */
    private fun addLayoutChangeListener() {
        val listener =
            MediaLayoutChangedListener(
                needsLayoutDelegate = { needsLayoutAfterUpdatingHeight },
            ) {
                needsLayoutAfterUpdatingHeight = false
                renderThumbnail(false)
            }
        binding.inlineImage.addOnLayoutChangeListener(listener)
    }

    private fun setPlayButtonVisibility(show: Boolean) {
        binding.inlinePlayButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.inlinePlayIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Has an effect only when there is no thumbnail, because otherwise the fallback must stay
     * hidden.
     */
    private fun setThumbnailFallbackVisibility(show: Boolean) {
        if (!hasThumbnail) {
            binding.inlineThumbnailFallback.visibility = if (show) View.VISIBLE else View.GONE
            binding.inlineMediaIcon.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Has an effect only when a thumbnail exists, so it never reveals an empty image view.
     */
    private fun setThumbnailVisibility(show: Boolean) {
        if (hasThumbnail) {
            binding.inlineImage.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun setVideoViewVisibility(show: Boolean) {
        binding.inlineVideoView.visibility = if (show) View.VISIBLE else View.GONE
    }

    // called when user taps the thumbnail or the fallback view
    private fun startPlayingVideo() {
        // The event is dispatched before any view changes.
        dispatch.handleEvent(Event("videoPlayed", this, props.attributes))
        // turn off all buttons and thumbnails, show video view
        setVideoViewVisibility(true)
        setPlayButtonVisibility(false)
        setThumbnailVisibility(false)
        setThumbnailFallbackVisibility(false)
        // If the video is not prepared yet, isPlaying is false, so the progress indicator shows
        // until the prepared listener hides it.
        binding.inlineVideoView.start()
        if (!binding.inlineVideoView.isPlaying) {
            binding.inlineVideoLoadingProgressIndicator.show()
        }
    }

    /**
     * Runs from onCreate and again on each attribute update. Each setter replaces that view's
     * previous listener rather than adding another.
     */
    private fun assignClickHandler() {
        // Fires once the video path has been prepared, ending the loading state started in
        // startPlayingVideo.
        binding.inlineVideoView.setOnPreparedListener {
            binding.inlineVideoLoadingProgressIndicator.hide()
        }
        binding.inlineImage.setOnClickListener {
            startPlayingVideo()
        }
        binding.inlineThumbnailFallback.setOnClickListener {
            startPlayingVideo()
        }
        // Tapping the playing video pauses or resumes it instead of going back to the thumbnail.
        binding.inlineVideoView.setOnClickListener {
            toggleVideo()
        }
        // Natural end of playback returns the card to its thumbnail state.
        binding.inlineVideoView.setOnCompletionListener {
            videoCompleted()
        }
    }

    /**
     * Shared by onReappear and videoCompleted, so reappearing or finishing always ends in the
     * paused thumbnail state.
     */
    private fun stopPlayingVideo() {
        // turn off video view show image view and buttons always.
        setVideoViewVisibility(false)
        setThumbnailVisibility(true)
        if (!hasThumbnail) { // either way thumbnail must be visible, so if no thumbnail, show the fallback
            setThumbnailFallbackVisibility(true)
        } else {
            setPlayButtonVisibility(true)
        }
        binding.inlineVideoView.pause() // paused every time here
    }

    private fun toggleVideo() {
        // isPausing is true when the video was playing and is now paused. It is false when
        // playback starts or resumes.
        val isPausing =
            if (binding.inlineVideoView.isPlaying) {
                binding.inlineVideoView.pause()
                true
            } else {
                binding.inlineVideoView.start()
                false
            }
        setPlayButtonVisibility(isPausing) // pausing the video needs to reveal play button
    }

    private fun videoCompleted() {
        // The completion event is dispatched before the view resets.
        dispatch.handleEvent(Event("videoCompleted", this, props.attributes))
        stopPlayingVideo()
    }

    override fun render(): View? = containerView

    // The view that gets flagged as interactive for accessibiltiy and for nested components containerView acts as the
    // parent for those
    override val containerView: View
        get() = binding.root

    // Resets the image component to it's conditional visual state, video view is off, all thumbnails are shown
    // all play buttons at which ever level of thumbnail/fallback combo that was set is also visible
    override fun onReappear() {
        super.onReappear()
        stopPlayingVideo()
    }

    override fun onCreate() {
        super.onCreate()

        // Must come before assignClickHandler, because that method reads the binding.
        _binding = InlineMediaBinding.inflate(layoutInflater)
        assignClickHandler()
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        // First render, after the view is in the hierarchy, so the measured width can be used
        // later.
        renderThumbnail(true)
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Rebuilds the props and listeners, then renders without the first-render callbacks.
        props = MediaAttributes(newAttributes)
        assignClickHandler()
        renderThumbnail(false)
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)

        // Placeholder icon for the fallback view, tinted with the media banner icon color.
        binding.inlineMediaIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aac_ic_video_placeholder))
        binding.inlineMediaIcon.setColorFilter(
            theme.getIconColor(IconColor.mediaBanner),
            PorterDuff.Mode.SRC_IN,
        )

        binding.inlinePlayIcon.setColorFilter(
            theme.getIconColor(IconColor.mediaControl),
            PorterDuff.Mode.SRC_IN,
        )
        val playButton = ContextCompat.getDrawable(context, R.drawable.aac_video_play_button)
        // getDrawable can return null, in which case the play button keeps its existing
        // background.
        playButton?.let {
            it.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    theme.getBackgroundColor(BackgroundColor.mediaControl),
                    BlendModeCompat.SRC_IN,
                )
            binding.inlinePlayButton.background = it
        }
        val borderColor = theme.getBorderColor(BorderColor.media)
        val borderRadius = theme.getBorderRadius(ShapeBorderRadius.media)
        val bgColor = theme.getBackgroundColor(BackgroundColor.media)
        // remove background color from video container it's only in the way.
        val videoVeiwBg =
            GradientDrawable().apply {
                // Uses the same radius as the fallback and image, so all three layers line up at
                // the corners.
                cornerRadius = borderRadius.toFloat()
                setColor(Color.TRANSPARENT)
            }
        binding.inlineVideoViewContainer.background = videoVeiwBg

        // if there's no image thumbnail.
        val drawable =
            GradientDrawable().apply {
                cornerRadius = borderRadius.toFloat()
                setColor(bgColor)
                setStroke(3, borderColor) // stroke size of 3 hopefully stays sane on different density devices.
            }
        binding.inlineThumbnailFallback.background = drawable

        // Rounds the thumbnail's corners to the theme radius and borders it in the media border
        // color.
        binding.inlineImage.shapeAppearanceModel =
            binding.inlineImage.shapeAppearanceModel.toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    borderRadius.toFloat(),
                ).build()
        binding.inlineImage.strokeColor = ColorStateList.valueOf(borderColor)
        // Tints the thumbnail with the theme's media banner overlay color.
        binding.inlineImage.setColorFilter(
            theme.getOverlayColor(OverlayColor.mediaBanner),
        )
        // Gives the image view a rounded media-colored background, which shows where the image
        // does not cover it. Any exception is logged and theming continues.
        try {
                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.setColor(theme.getBackgroundColor(BackgroundColor.media))
                backgroundDrawable.cornerRadius = borderRadius.toFloat()
                binding.inlineImage.background = backgroundDrawable
        } catch (error: Exception) {
            Logger.error(error);
        }
    }
}

/**
 * For example, a height of 200 and padding of 40 gives a root of 240, while the image and video
 * container both get 200.
 */
internal fun InlineMediaBinding.setImageHeight(
    imageHeightConstrainedHeight: Int,
    paddingHeight: Int,
) {
    this.root.updateHeight(imageHeightConstrainedHeight + paddingHeight)
    this.inlineImage.updateHeight(imageHeightConstrainedHeight)
    this.inlineVideoViewContainer.updateHeight(imageHeightConstrainedHeight)
}
