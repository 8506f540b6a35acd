/*
 * Shows a preview of a local media file in a dialog and offers two ways to share it. The file path
 * and both button labels come from the arguments that newInstance sets. initView reads the path
 * once and branches on its ".mp4" suffix. An MP4 plays through a MediaPlayer on a SurfaceView, and
 * any other path is loaded by Glide as an animated GIF. The negative button sends the file to the
 * system share helpers, and the positive button passes the path to listener; both also log
 * analytics, while a screen-time event runs from onResume to onPause.
 */
package com.jalreria.android.app.ui.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.DialogShareBinding
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.shareGif
import com.jalreria.android.app.utils.shareVideo
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareDialog : BaseDialogFragment() {

    /**
     * Receives the file path when the positive button is pressed. If it is null, that click still
     * logs its analytics but does nothing else.
     */
    var listener: ((String) -> Unit)? = null

    /**
     * Nullable binding, so every view access goes through safe calls and quietly skips when it is
     * absent.
     */
    private var mBinding: DialogShareBinding? = null
    /**
     * Built in initVideoPlayer and rebuilt in surfaceCreated whenever a destroyed surface has left
     * it released and set to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The player's reported size, recorded by setFitToFillAspectRatio when preparation finishes.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * The pixel size the video view was given after fitting. It stays 0 until a video with
     * positive dimensions has been prepared.
     */
    private var originalVideoWidth = 0
    private var originalVideoHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    /**
     * The suffix test ignores case, so "CLIP.MP4" plays as video. An empty path from a missing
     * argument falls into the GIF branch.
     */
    private fun initView() {
        val filename = getFilename()

        mBinding?.btnPositive?.text = getBtnPos()
        mBinding?.btnNegative?.text = getBtnNeg()

        if (filename.lowercase().endsWith(".mp4")) {
            // INVISIBLE rather than GONE, so the hidden view still keeps its space in the layout.
            mBinding?.ivGif?.visibility = View.INVISIBLE
            mBinding?.videoView?.visibility = View.VISIBLE
            initVideoPlayer(filename)
        } else {
            mBinding?.videoView?.visibility = View.INVISIBLE
            mBinding?.ivGif?.visibility = View.VISIBLE
            // Clearing first cancels any earlier request still bound to this view before the new
            // load starts.
            mBinding?.ivGif?.let { ivGif ->
                Glide.with(ivGif)
                    .clear(ivGif)

                // Both the disk and memory caches are skipped, so the file is decoded again on
                // each load. The image is cropped to the view, and its corners are rounded by 8
                // converted through toDp.
                Glide.with(ivGif)
                    .asGif()
                    .load(filename)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(object : CustomTarget<GifDrawable>() {
                        // The drawable is set by hand through a custom target, so the animation is
                        // started from its first frame explicitly.
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            ivGif.setImageDrawable(resource)
                            resource.startFromFirstFrame()
                        }

                        // Left empty, so the view keeps its current drawable when the request is
                        // cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }

        mBinding?.btnNegative?.setOnClickListener {
            dialogViewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Share",
                    "screen_name" to "Mogress Screen"
                )
            )

            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to "Share Video",
                    "button_text" to "Share",
                    "context" to MixpanelConstants.MP_CURRENT_CONTEXT
                )
            )

            // Picks the share helper by the same case-insensitive suffix test that chose the
            // preview.
            if (filename.lowercase().endsWith(".mp4")) {
                context?.shareVideo(File(filename))
            } else {
                context?.shareGif(File(filename))
            }
        }

        mBinding?.btnPositive?.setOnClickListener {
            dialogViewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Share to Mo Space",
                    "screen_name" to "Mogress Screen"
                )
            )

            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to "Share Video",
                    "button_text" to "Share to Newsfeed",
                    "context" to MixpanelConstants.MP_CURRENT_CONTEXT
                )
            )

            // Only hands the path to the host. The dialog does not dismiss itself here.
            listener?.invoke(filename)
        }

    }

    /**
     * Playback needs a surface, so the player is attached and opened only from surfaceCreated. A
     * surface can be destroyed and created again, and surfaceDestroyed releases the player. When
     * that happens, a new player is built on the next surfaceCreated.
     */
    private fun initVideoPlayer(filename: String) {
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.also {
            it.holder?.addCallback(object : SurfaceHolder.Callback2 {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    if (mediaPlayer != null) {
                        mediaPlayer?.setDisplay(holder)
                        openVideo(filename)
                    } else {
                        mediaPlayer = MediaPlayer()
                        mediaPlayer?.setDisplay(holder)
                        openVideo(filename)
                    }
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    mediaPlayer?.setDisplay(holder)
                }

                // Stops only a playing player, then releases it and sets the field to null so the
                // next surfaceCreated builds a fresh one.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.stop()
                    }
                    mediaPlayer?.release()
                    mediaPlayer = null
                }

                // Reattaches the player to the holder; this does nothing if the player has already
                // been released.
                override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                    mediaPlayer?.setDisplay(holder)
                }
            })
        }
    }

    /**
     * Must run after setDisplay. All settings are applied before prepareAsync, which returns at
     * once. The prepared listener later sizes the view and starts looped playback.
     */
    private fun openVideo(data: String?) {
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mediaPlayer?.setOnPreparedListener { mp ->
            setFitToFillAspectRatio(
                mp,
                mp.videoWidth,
                mp.videoHeight
            )
            mp.start()
        }
        mediaPlayer?.setOnErrorListener { _, _, _ ->
            // Playback errors are swallowed
            true
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
    }

    /**
     * Resizes the video view to keep the video's aspect ratio. A landscape video uses the view's
     * current width, and a portrait or square one uses its current height. Example: a view 1080
     * wide with a 1920x1080 video gets 1080 x (1080*1080/1920) = 1080 x 607, after integer
     * division. A view 1200 high with a 720x1280 video gets a width of 1200*720/1280 = 675. Zero
     * or negative sizes leave the layout untouched.
     */
    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        if (mp == null) {
            return
        }
        // Falls back to 0 when the binding is gone; the layout params are then null too, so
        // nothing is resized.
        val screenWidth: Int = (
                mBinding?.videoView?.width
                    ?: 0)
        val screenHeight: Int = (
                mBinding?.videoView?.height
                    ?: 0)
        val layoutParams: ViewGroup.LayoutParams? = (
                mBinding?.videoView
                    ?.layoutParams)
        // Recorded before the validity check, so invalid sizes are stored as well.
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        if (videoWidth > videoHeight) {
            layoutParams?.width = screenWidth
            layoutParams?.height = (screenWidth * videoHeight) / videoWidth
        } else {
            // Multiplying before dividing keeps integer precision.
            layoutParams?.width = screenHeight * videoWidth / videoHeight
            layoutParams?.height = screenHeight
        }
        // The same params object, now with new sizes, is set again so the view lays out once more.
        mBinding?.videoView?.setLayoutParams(layoutParams)
        originalVideoWidth = (
                layoutParams?.width
                    ?: 0)
        originalVideoHeight = (
                layoutParams?.height
                    ?: 0)
    }

    /**
     * Gives an empty string when the arguments or the key are missing.
     */
    private fun getBtnNeg(): String {
        return arguments?.getString(ARG_BTN_NEG) ?: ""
    }

    private fun getBtnPos(): String {
        return arguments?.getString(ARG_BTN_POS) ?: ""
    }

    private fun getFilename(): String {
        return arguments?.getString(ARG_FILE_NAME) ?: ""
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }


    /**
     * Starts the timer, then sets the screen properties. view_date is the current local time with
     * a numeric zone offset, formatted with the US locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()

        jalreriaViewModel.setProperties(JSONObject().apply {
            put("screen_name", "Share Video")
            put("previous_screen_name", "Share Mogress")
            put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(
                    Date()
                )
            )
        })
    }

    /**
     * Ends the event with whatever properties the view model holds at pause time, and skips it if
     * there are none.
     */
    private fun endTrackScreenTimeEvent() {
        val properties = jalreriaViewModel.properties

        properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }


    companion object {

        private const val ARG_BTN_NEG = "ARG_BTN_NEG"
        private const val ARG_BTN_POS = "ARG_BTN_POS"
        private const val ARG_FILE_NAME = "ARG_FILE_NAME"

        /**
         * The values go into the arguments bundle, which Android restores with the fragment. The
         * listener is a plain field, so it has to be set again on a recreated dialog.
         */
        fun newInstance(
            btnNeg: String,
            btnPos: String,
            fileName: String
        ): ShareDialog {
            val args = Bundle()
            args.putString(ARG_BTN_NEG, btnNeg)
            args.putString(ARG_BTN_POS, btnPos)
            args.putString(ARG_FILE_NAME, fileName)
            val fragment = ShareDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
