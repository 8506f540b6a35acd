package com.torradex.actioncards.renderer.components

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.webkit.URLUtil
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.VideoBannerBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ImageDimensions
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.OverlayColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.squareup.picasso.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A media component that shows a video banner.
 *
 * If a thumbnail is specified, it is shown with a play button above it so that
 * users can start the video; otherwise a fallback with a media icon is shown.

 * The video path is only set if the video url is a valid one.

 * Clicking on the thumbnail hides it and the play button so that the
 * video view can show the video. A progress indicator gets shown as the video loads
 * and hides as soon as it is prepared.

 * Clicking on the video view pauses it if it is playing and resumes it otherwise.
 */
@Keep
class BannerVideo(attributes: ComponentAttributes): Component(attributes) {
    /**
     * Set after an explicit height is applied. The layout listener then re-renders once and clears
     * it.
     */
    private var needsLayoutAfterUpdatingHeight = false
    private var _binding: VideoBannerBinding? = null
    /**
     * Throws if used before onCreate has inflated the binding.
     */
    val binding get() = _binding!!
    var props = MediaAttributes(attributes)

    private var onStartRender: () -> Unit = {}
    private var onFinishRender: () -> Unit = {}
    private var aspectRatio: Float? = null
    /**
     * Computed once from the first props, and onAttributesUpdate does not recompute it. A
     * thumbnail equal to the video src counts as no thumbnail.
     */
    private val hasThumbnail = props.thumbnailSrc != props.src && props.thumbnailSrc.isNotEmpty()

    constructor(attributes: ComponentAttributes, onStartRenderMethod: () -> Unit, onFinishRenderMethod: () -> Unit): this(attributes) {
        onStartRender = onStartRenderMethod
        onFinishRender = onFinishRenderMethod
    }

    override fun onCreate() {
        super.onCreate()
        _binding = VideoBannerBinding.inflate(layoutInflater)
        assignClickHandler()
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Only props change here; hasThumbnail keeps its first value.
        props = MediaAttributes(newAttributes)
        assignClickHandler()
        // With false, onStartRender is not called and no second layout listener is added.
        renderThumbnail(false)
    }

    private fun addLayoutChangeListener() {
        val onLayoutChangeListener = MediaLayoutChangedListener(needsLayoutDelegate = {
            needsLayoutAfterUpdatingHeight
        }, onImageNeedsReloaded = {
            needsLayoutAfterUpdatingHeight = false
            renderThumbnail(false)
        })
        // Added only after the first image load completes, so layout passes during that load do
        // not re-render.
        binding.bannerImage.addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Click on the thumbnail or its fallback starts the video.
     * Click on video playing area pauses the video if playing and vice versa.
     */
    private fun assignClickHandler() {
        binding.videoView.setOnPreparedListener {
            binding.loadingProgressIndicator.hide()
        }

        binding.bannerImage.setOnClickListener {
            startPlayingVideo()
        }
        binding.mediaThumbnailFallback.setOnClickListener {
            startPlayingVideo()
        }
        binding.videoView.setOnClickListener {
            toggleVideo()
        }
        binding.videoView.setOnCompletionListener {
            videoCompleted()
        }
    }

    /**
     * Sets up and loads the image with Picasso
     * Sets a new height once the aspect ratio of an image without a given height is known
     */
    private fun loadImage(onComplete: () -> Unit) {
        // With a blank thumbnail nothing is loaded and onComplete is called directly.
        if (props.thumbnailSrc.isNotBlank()) {
            picasso
                .load(props.thumbnailSrc)
                .noFade()
                .fit()
                .centerCrop()
                .into(binding.bannerImage, object : Callback {
                    override fun onError(e: Exception) {
                        onComplete()
                    }

                    override fun onSuccess() {
                        val dimensionVal = props.dimensions
                        if (dimensionVal is ImageDimensions.Original) {
                            // If there is no height and the aspect ratio isn't known yet, load the original image to find it, then resize the viewport
                            if (dimensionVal.height == null && aspectRatio == null) {
                                picasso.getAspectRatioOfOriginalImage(props.thumbnailSrc) { ratio ->
                                    aspectRatio = ratio
                                    ratio?.let {
                                        val width = binding.root.width.toFloat()
                                        // The height is the width divided by the ratio. For
                                        // example, a 1080 px width and a 1.5 ratio give 720.
                                        val newHeight = width * (1/it)
                                        // The new height is applied on the main thread, where view
                                        // layout params must change.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            binding.setImageHeight(newHeight.toInt())
                                        }
                                    }
                                }
                            }
                        }
                        // Runs without waiting for the aspect-ratio fetch, so the resize may come
                        // after onFinishRender.
                        onComplete()
                    }

                })
        } else {
            onComplete()
        }
    }

    /**
     * Sizes and loads the thumbnail, updates the visibility of the views and sets the video path
     *
     */
    private fun renderThumbnail(firstTime: Boolean) {
        if (firstTime) {
            onStartRender()
        }
        val height = dimensionsHelper.calculateImageHeightForView(binding.root, props.dimensions)
        // Tall dimensions keep their layout height and never set the re-layout flag.
        if (height != null && props.dimensions != ImageDimensions.Tall) {
            binding.setImageHeight(height)
            // The next layout change re-renders with the new size.
            needsLayoutAfterUpdatingHeight = true
        }
        loadImage(onComplete = {
            if (firstTime) onFinishRender()
            if (firstTime) {
                addLayoutChangeListener()
            }
        })

        if (hasThumbnail) {
            binding.bannerImage.visibility = View.VISIBLE
            binding.mediaThumbnailFallback.visibility = View.GONE
            binding.mediaIcon.visibility = View.GONE
            setPlayButtonVisibility(true)
        } else {
            binding.bannerImage.visibility = View.GONE
            binding.mediaThumbnailFallback.visibility = View.VISIBLE
            binding.mediaIcon.visibility = View.VISIBLE
            setPlayButtonVisibility(false)
        }

        // An empty alt text falls back to the generic accessible video description.
        var altText = props.altText?.thumbnailSrc ?: ""
        if (altText.isEmpty())
            altText = context.getString(R.string.aac_video_accessible_description)
        binding.bannerImage.contentDescription = altText

        //it may be possible that we don't have a video
        if (!URLUtil.isValidUrl(props.src)) return

        // set video url
        binding.videoView.setVideoPath(props.src)
        // Clips the video to the container's outline.
        binding.videoViewContainer.clipToOutline = true
    }

    /**
     * Alters the visibility of play button icon and layout
     *
     * @param toBeVisible : true if to be visible
     */
    private fun setPlayButtonVisibility(toBeVisible: Boolean) {
        binding.playButton.visibility = if (toBeVisible) View.VISIBLE else View.GONE
        binding.playIcon.visibility = if (toBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * Alters the visibility of media placeholder layout
     *
     * @param toBeVisible : true if to be visible
     */
    private fun setThumbnailFallbackVisibility(toBeVisible: Boolean) {
        // The fallback is toggled only when there is no thumbnail, so it and the thumbnail are
        // never both shown.
        if (!hasThumbnail) {
            binding.mediaThumbnailFallback.visibility = if (toBeVisible) View.VISIBLE else View.GONE
            binding.mediaIcon.visibility = if (toBeVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Alters the visibility of poster image view
     *
     * @param toBeVisible : true if to be visible
     */
    private fun setThumbnailVisibility(toBeVisible: Boolean) {
        if (hasThumbnail)
            binding.bannerImage.visibility = if (toBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * Alters the visibility of the media player view
     *
     * @param toBeVisible : true if to be visible
     */
    private fun setVideoViewVisibility(toBeVisible: Boolean) {
        binding.videoView.visibility = if (toBeVisible) View.VISIBLE else View.GONE
    }

    private fun startPlayingVideo() {
        dispatch.handleEvent(Event("videoPlayed", this, props.attributes))
        setVideoViewVisibility(true)
        setPlayButtonVisibility(false)
        setThumbnailVisibility(false)
        setThumbnailFallbackVisibility(false)
        binding.videoView.start()

        // start() does not wait for preparation. The spinner shows until the prepared listener
        // hides it.
        if (!binding.videoView.isPlaying) binding.loadingProgressIndicator.show()
    }

    private fun stopPlayingVideo() {
        /**
         * set control layouts to their initial states
         */
        setPlayButtonVisibility(true)
        setVideoViewVisibility(false)
        setThumbnailVisibility(true)
        setThumbnailFallbackVisibility(true)
        binding.videoView.pause()
    }

    /**
     * Toggles the video on and off, keeps the control layout updated
     *
     */
    private fun toggleVideo() {
        // A paused video shows the play button, and a resumed one hides it.
        val showPlayButton: Boolean = if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            true
        } else {
            binding.videoView.start()
            false
        }
        setPlayButtonVisibility(showPlayButton)
    }

    private fun videoCompleted() {
        dispatch.handleEvent(Event("videoCompleted", this, props.attributes))
        stopPlayingVideo()
    }

    /**
     * Returning to view always resets to the thumbnail state and pauses playback.
     */
    override fun onReappear() {
        super.onReappear()
        stopPlayingVideo()
    }

    override fun render(): View? {
        return containerView
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail(true)
    }

    override val containerView: View
        get() = binding.root

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        binding.mediaIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.aac_ic_video_placeholder
            )
        )
        binding.mediaIcon.setColorFilter(
            theme.getIconColor(IconColor.mediaBanner),
            PorterDuff.Mode.SRC_IN
        )
        val backgroundColor = theme.getBackgroundColor(BackgroundColor.media)
        // The container stays black whatever the theme's media background is.
        binding.videoViewContainer.setBackgroundColor(Color.BLACK)
        binding.mediaThumbnailFallback.setBackgroundColor(backgroundColor)
        binding.playIcon.setColorFilter(theme.getIconColor(IconColor.mediaControl))

        // Tints the thumbnail with the theme's media overlay colour.
        binding.bannerImage.setColorFilter(theme.getOverlayColor(OverlayColor.mediaBanner))
        val drawable = ContextCompat.getDrawable(
            context, R.drawable.aac_video_play_button
        )
        if (drawable != null) {
            drawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    theme.getBackgroundColor(BackgroundColor.mediaControl), BlendModeCompat.SRC_IN
                )
            )
            binding.playButton.background = drawable
        }
    }
}

/**
 * The root, image and video container all take one height, so they stay the same size.
 */
internal fun VideoBannerBinding.setImageHeight(height: Int) {
    root.updateHeight(height)
    bannerImage.updateHeight(height)
    videoViewContainer.updateHeight(height)
}
