/*
 * Shows a preview of a prepared image, GIF or video and, when the user confirms, posts it to the
 * news feed through the view model. initView reads the fragment arguments (source screen, media
 * file path, ratio and media type) and chooses a preview path. saveFeed then either sends the file
 * straight to createNewsPost or checks the video length, re-encodes it with FFmpegKit to the
 * chosen ratio and hands the result to createMoVideoFeed. The outcome comes back through
 * postFeedLiveData, whose observer hides the loader, shows a snackbar and pops a number of back
 * stack entries that depends on the source screen. The MediaPlayer and the recorded duration are
 * shared between the surface callbacks, saveFeed and the cleanup methods.
 */
package com.jalreria.android.app.ui.donations

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentPostYourMoBinding
import com.jalreria.android.app.ui.donations.StickerEditFragment.AspectRatio
import com.jalreria.android.app.ui.donations.StickerFragment.Screen
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.utils.createVideoFile
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PostToYourMoFragment : BaseDonationFragment() {

    /**
     * Assigned in onAttach, so it must not be read before the fragment is attached. It is used to
     * localise strings and to create the temporary video file.
     */
    private lateinit var mContext: Context
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentPostYourMoBinding? = null
    private val viewModel: PostToYourMoViewModel by viewModels { getGraph().postToYourMoViewModelFactory() }
    /**
     * Created in initVideoPlayer or surfaceCreated, and released and set to null in
     * surfaceDestroyed and clearMediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Decides how many back stack entries are popped after a successful post.
     */
    private var screenFrom: String? = null
    private var data = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPostYourMoBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mBinding?.postViewModel = viewModel
        // Only the Boolean in first is read. Failure shows an error snackbar and leaves the screen
        // open, so the user can try again.
        viewModel.postFeedLiveData.observe(viewLifecycleOwner, { response ->
            showLoader(false)
            response.first?.let {
                if (!it) {
                    view.rootView.showSnackbar(
                        viewModel.localiseString(mContext, R.string.localise_donation_sticker_post_failed),
                        true)
                } else {
                    view.rootView.showSnackbar(viewModel.localiseString(mContext,
                        jalreriaViewModel.getFeedPostedMessageResId()),
                        false)
                    // SCREEN_FROM_MOGRESS pops one entry and stays out of the feed.
                    // SCREEN_FROM_MOSPACE pops three and then opens the feed tab. Any other
                    // source, including an empty one, pops four and then opens the feed.
                    if (screenFrom.isNotNullOrBlank() && screenFrom == "SCREEN_FROM_MOGRESS") {
                        findNavController().popBackStack()
                    } else if (screenFrom.isNotNullOrBlank() && screenFrom == "SCREEN_FROM_MOSPACE") {
                        findNavController().popBackStack()
                        findNavController().popBackStack()
                        findNavController().popBackStack()
                        navigateToFeeds()
                    } else {
                        findNavController().popBackStack()
                        findNavController().popBackStack()
                        findNavController().popBackStack()
                        findNavController().popBackStack()
                        navigateToFeeds()
                    }
                }
                // Runs after both success and failure, but not when first is null.
                jalreriaViewModel.reloadCurrentMember()
            }
        })


        // post waits for the scroll view's next layout pass, and the further 300 ms delay lets the
        // layout settle before scrolling to the bottom so the headline field stays in view.
        mBinding?.tieHeadline?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding?.nsv?.post {
                    Handler(Looper.getMainLooper()).postDelayed({
                        mBinding?.nsv?.fullScroll(View.FOCUS_DOWN)
                    }, 300)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrackScreenTimeEvent in onPause, so each visible period becomes one timed
        // event.
        startTrackScreenTimeEvent()
    }

    private fun navigateToFeeds() {
        // The player is released before the tab switch. postValue applies the EVERYTHING filter
        // asynchronously on the main thread.
        clearMediaPlayer()
        jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(NewsFeedFragment.FILTER.EVERYTHING)
        jalreriaActivity?.switchTab(R.id.newsFeedFragment)
    }

    override fun onDestroyView() {
        // Clears the last result before the view goes away, so a later view does not handle the
        // previous post outcome again.
        viewModel.postFeedLiveData.value = null
        super.onDestroyView()
        mBinding = null
    }

    private fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the ?: fallbacks below apply only when
        // arguments is null. A missing RATIO_TYPE or SCREEN_TYPE therefore reads as ordinal 0.
        screenFrom = arguments?.getString("SOURCE_SCREEN") ?: ""
        data = arguments?.getString("DATA") ?: ""
        val ratioType = arguments?.getInt("RATIO_TYPE") ?: AspectRatio.ORIGINAL.ordinal
        val screenTypes = arguments?.getInt("SCREEN_TYPE") ?: Screen.IMAGE.ordinal
        // Ordinals of two different enums share one integer argument, so the first matching branch
        // wins. For example, if Poster.MP4.ordinal equalled Screen.GIF.ordinal, the GIF branch
        // would be taken.
        if (screenTypes == Screen.VIDEO.ordinal) {
            handleVideo(data)
        } else if (screenTypes == Screen.GIF.ordinal) {
            handleGif()
        } else if (screenTypes == PosterShareFragment.Poster.MP4.ordinal) {
            handleVideo(data)
        } else {
            handleImage(ratioType)
        }
        mBinding?.let {
            jalreriaViewModel.localiseViews(it.tvTitle, it.tilHeadline, it.btnNegative)
        }
        // The loader shown here is hidden again by the postFeedLiveData observer or by the failure
        // paths in saveFeed and aspectRatioVideo.
        mBinding?.btnNegative?.setOnClickListener {
            jalreriaViewModel.track("click_cta", mapOf(
                "button_text" to "Save",
                "screen_name" to "Ask For Donations - Post To Your Mo Screen"))
            jalreriaViewModel.trackMixPanel("button_clicked", mapOf(
                "screen_name" to "Share To Newsfeed",
                "button_text" to "Next",
                "context" to "Mo_Space_Mogress"))
            showLoader(true)
            saveFeed()
        }
    }

    private fun saveFeed() {
        val mediaType = arguments?.getInt("SCREEN_TYPE") ?: Screen.IMAGE.ordinal
        // Videos and MP4 posters are length-checked and re-encoded. Everything else is uploaded as
        // the original file.
        if (mediaType == Screen.VIDEO.ordinal || mediaType == PosterShareFragment.Poster.MP4.ordinal) {
            // The duration is in milliseconds, so 90000 is 90 seconds. It stays 0 until the player
            // is prepared, so before that it is read from the file's metadata.
            if (duration == 0) duration = readVideoDuration(data)
            // For example, 95000 ms is rejected, while exactly 90000 ms is accepted.
            if (duration > 90000) {
                view?.rootView.showSnackbar("Video should be only 90 seconds long.", true)
                showLoader(false)
                return
            }
            aspectRatioVideo(File(data), duration)
        } else {
            viewModel.createNewsPost(File(data))
        }
    }

    /**
     * Milliseconds. It is set by the player's prepared listener or by readVideoDuration. If both
     * yield 0 it stays 0, and that passes the 90 second check.
     */
    private var duration = 0

    /**
     * Returns 0 when setDataSource throws or when the duration metadata is missing or not numeric.
     * The retriever is released in every case.
     */
    private fun readVideoDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * Builds an ffmpeg scale filter for the chosen ratio. SQUARE sets the height to the width,
     * ORIGINAL keeps the size, WIDE sets the width to height × 0.5625 (9:16) and CLASSIC sets it
     * to height × 0.75 (3:4). For example, a 1080×1920 input with CLASSIC becomes 1440×1920.
     */
    private fun aspectRatioVideo(file: File, duration: Int) {
        val tempFile = mContext.createVideoFile("temp")
        val ratio = arguments?.getInt("RATIO_TYPE") ?: AspectRatio.ORIGINAL.ordinal
        val command: Any = when (ratio) {
            AspectRatio.SQUARE.ordinal -> "iw:iw"
            AspectRatio.ORIGINAL.ordinal -> "iw:ih"
            AspectRatio.WIDE.ordinal -> "ih*0.5625:ih"
            AspectRatio.CLASSIC.ordinal -> "ih*0.75:ih"
            else -> 1
        }
        val path = tempFile.absolutePath
        // -y overwrites the temp file. The output is 24 fps mpeg4 video at 4 Mbit/s with 128
        // kbit/s AAC audio. On failure the loader is hidden and a message is shown.
        FFmpegKit.executeAsync("-y -i ${file} -vf scale=$command -r 24 -b:v 4M -c:v mpeg4 -preset superfast -c:a aac -b:a 128k $path") { session ->

            val returnCode = session.returnCode
            // The completion callback may run off the main thread. The snackbar is therefore
            // posted through the view, and view?.post does nothing once the view is gone.
            if (ReturnCode.isSuccess(returnCode)) {
                // The re-encoded temp file is uploaded, not the original, together with the
                // duration captured when saveFeed ran.
                viewModel.createMoVideoFeed(tempFile, duration)
            } else {
                showLoader(false)
                view?.post {
                    view?.rootView.showSnackbar(
                        viewModel.localiseString(mContext, R.string.localise_donation_sticker_post_failed),
                        true)
                }
            }
        }
    }

    /**
     * GIFs are always previewed square, whatever RATIO_TYPE says. Passing isGif makes
     * initImageRatio return before it schedules a bitmap load, so only loadGif fills the view.
     */
    private fun handleGif() {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        mBinding?.videoView?.visibility = View.GONE
        initImageRatio(AspectRatio.SQUARE.ordinal, true)
        val file = File(data)
        // If the file is missing, the preview stays empty.
        if (file.exists()) {
            loadGif(file)
        }
    }

    /**
     * A CustomTarget is used so the GifDrawable can be set by hand and restarted from its first
     * frame. Clearing the load leaves the view untouched.
     */
    private fun loadGif(file: File) {
        mBinding?.ivPreview?.let { iv ->
            Glide.with(iv).clear(iv)
            Glide.with(iv).asGif()
                .load(file.absoluteFile)
                .transform(CenterCrop(), RoundedCorners(8.toDp))
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        iv.setImageDrawable(resource)
                        resource.startFromFirstFrame()
                    }
                })
        }

    }

    private fun handleImage(ratio: Int) {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        mBinding?.videoView?.visibility = View.GONE
        initImageRatio(ratio)
    }

    private fun handleVideo(data: String) {
        mBinding?.ivPreview?.visibility = View.GONE
        mBinding?.videoView?.visibility = View.VISIBLE
        initVideoPlayer(data)
    }

    /**
     * This first player is used if the surface is created while it still exists. After
     * surfaceDestroyed releases it, surfaceCreated builds a new one, so playback restarts from the
     * beginning each time the surface comes back.
     */
    private fun initVideoPlayer(data: String) {
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.holder?.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()

                }
                mediaPlayer?.release()
                mediaPlayer = null
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                if (mediaPlayer != null) {
                    mediaPlayer?.setDisplay(holder)
                    openVideo(data)
                } else {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.setDisplay(holder)
                    openVideo(data)
                }
            }
        })
    }

    /**
     * setReadable(true, false) makes the file readable by every user, not only the owner. When the
     * player is prepared, the listener sizes the view, starts looping playback and records the
     * duration for saveFeed.
     */
    private fun openVideo(data: String) {
        val file = File(data)
        file.setReadable(true, false)
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mediaPlayer?.setOnPreparedListener {
            setFitToFillAspectRatio(it.videoWidth, it.videoHeight)
            it.start()
            this.duration = it.duration
        }
        // Returning true marks each error as handled, so playback problems are silent and do not
        // trigger the completion listener.
        mediaPlayer?.setOnErrorListener { _, _, _ -> true }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
    }

    /**
     * Fixed ratios use a width-from-height dimension ratio. ORIGINAL fits the video into the
     * view's current size: a 1920×1080 video in a 1080-wide view gets height 1080 × 1080 / 1920 =
     * 607. A portrait video instead keeps the view height and scales the width.
     */
    private fun setFitToFillAspectRatio(mVideoWidth: Int, mVideoHeight: Int) {
        val ratio = arguments?.getInt("RATIO_TYPE") ?: AspectRatio.ORIGINAL.ordinal
        val layoutParams = mBinding?.videoView?.layoutParams as ConstraintLayout.LayoutParams
        if (ratio == AspectRatio.SQUARE.ordinal) {
            layoutParams.dimensionRatio = "W,1:1"
        } else if (ratio == AspectRatio.WIDE.ordinal) {
            layoutParams.dimensionRatio = "W,9:16"
        } else if (ratio == AspectRatio.CLASSIC.ordinal) {
            layoutParams.dimensionRatio = "W,3:4"
        } else if (ratio == AspectRatio.ORIGINAL.ordinal) {
            val mViewWidth = mBinding?.videoView?.width ?: 0
            val mViewHeight = mBinding?.videoView?.height ?: 0
            mVideoWidth.let {
                if (it > mVideoHeight) {
                    layoutParams.width = mViewWidth
                    layoutParams.height = mViewWidth * mVideoHeight / mVideoWidth
                } else {
                    layoutParams.width = mVideoWidth * mViewHeight / mVideoHeight
                    layoutParams.height = mViewHeight
                }
            }
        }
        mBinding?.ivPreview?.layoutParams = layoutParams
    }


    /**
     * The default is CenterInside. Each fixed ratio sets a dimension ratio and switches to
     * CenterCrop, while ORIGINAL leaves the layout's ratio as it is.
     */
    private fun initImageRatio(screen: Int, isGif: Boolean = false) {
        var scaleType: BitmapTransformation = CenterInside()
        val layoutParams = mBinding?.ivPreview?.layoutParams as ConstraintLayout.LayoutParams
        if (screen == AspectRatio.SQUARE.ordinal) {
            layoutParams.dimensionRatio = "W,1:1"
            scaleType = CenterCrop()
        } else if (screen == AspectRatio.ORIGINAL.ordinal) {
            scaleType = CenterInside()
        } else if (screen == AspectRatio.WIDE.ordinal) {
            layoutParams.dimensionRatio = "W,9:16"
            scaleType = CenterCrop()
        } else if (screen == AspectRatio.CLASSIC.ordinal) {
            layoutParams.dimensionRatio = "W,3:4"
            scaleType = CenterCrop()
        }
        mBinding?.ivPreview?.layoutParams = layoutParams
        if (isGif) {
            return
        }
        // Waits 500 ms before loading the image. lifecycleScope cancels the wait if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            delay(500)
            loadImage(scaleType)
        }

    }

    private fun loadImage(type: BitmapTransformation) {
        mBinding?.ivPreview?.let { iv ->
            Glide.with(iv).clear(iv)
            // Clears any earlier request on the view first, then loads the path in data as a
            // bitmap with the chosen transformation.
            Glide.with(iv).asBitmap().load(data).transform(type).into(iv)
        }
    }

    override fun onStart() {
        super.onStart()
        // Logs a screen view each time the fragment starts, separately from the timed event
        // started in onResume.
        jalreriaViewModel.track(
            "screenName",
            mapOf("screen_name" to "Ask For Donations - Post To Your Mo Screen",
                "screen_class" to PostToYourMoFragment::class.java.simpleName))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player if the surface callbacks have not already done so.
        clearMediaPlayer()
    }

    private fun clearMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        // The properties are stored on the shared view model so that endTrackScreenTimeEvent can
        // send them. view_date uses a US-locale timestamp with a numeric zone offset.
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Share To Newsfeed")
        properties.put("previous_screen_name", "Share Video")
        properties.put("context", "Mo_Space_Mogress")
        properties.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        jalreriaViewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        // Sends nothing when no properties have been stored.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }


}
