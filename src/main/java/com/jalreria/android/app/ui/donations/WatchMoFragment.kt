/*
 * Plays a looping video built from the current member's stored images, then lets the user either
 * update the mogress or share the video. initVideo checks for images and builds the video file on
 * the IO dispatcher. On success it passes the file path to loadVideo, which attaches a MediaPlayer
 * to the video view's SurfaceHolder. The player opens only once a surface exists, is resized to
 * the video's aspect ratio when prepared, and is released when the surface is destroyed. Both
 * buttons log analytics, write the shared MixpanelConstants fields and navigate. Screen-time
 * tracking starts in onResume and ends in onPause through jalreriaViewModel.properties.
 */
package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentWatchMoBinding
import com.jalreria.android.app.utils.getMogressVideoFromImages
import com.jalreria.android.app.utils.getVideoFileName
import com.jalreria.android.app.utils.isMogressImageAvailable
import com.jalreria.android.app.utils.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WatchMoFragment : BaseDonationFragment() {
    /**
     * videoWidth and videoHeight get the raw video size reported on prepare; the two original
     * fields get the layout size computed from it.
     */
    private var videoWidth = 0
    private var originalVideoHeight: Int = 0
    private var originalVideoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Set in onAttach and read inside the initVideo coroutine; as a lateinit, reading it before
     * onAttach throws.
     */
    private lateinit var mContext: Context


    /**
     * Nullable so that every access goes through ?. and becomes a no-op once the binding is gone.
     */
    private var mBinding: FragmentWatchMoBinding? = null
    private val constraintSet = ConstraintSet()
    /**
     * Created in initVideoPlayer, recreated in surfaceCreated if null, and released and nulled in
     * surfaceDestroyed.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned on the IO dispatcher in initVideo and sent to poster share as "DATA" when Next is
     * tapped, with whatever value it holds at that moment.
     */
    var fileName = ""
    /**
     * Branches match the clicked view's id against the binding's button ids; with no binding,
     * neither branch matches and the click does nothing.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it?.id) {
            mBinding?.btnPositive?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Update your Mogress",
                        "screen_name" to "Ask For Donations - Mogress Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked", mapOf(
                        "screen_name" to "Mogress Update",
                        "button_text" to "Update your Mogress",
                        "context" to "Create_Mogress_Update"
                    )
                )
                // Shared static fields: startTrackScreenTimeEvent reads MP_PREVIOUS_SCREEN, so
                // these writes label the next screen's previous screen.
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Mogress Update"
                MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Mogress_Update"
                launchYourMogress()
            }
            mBinding?.btnNegative?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Next",
                        "screen_name" to "Ask For Donations - Mogress Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked", mapOf(
                        "screen_name" to "Mogress Update",
                        "button_text" to "Next",
                        "context" to "Create_Mogress_Update"
                    )
                )
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Mogress Update"
                MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Mogress_Update"
                generateImage()
            }
        }
    }

    /************************************* Override Func  */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentWatchMoBinding.inflate(inflater, container, false)
        // Switches the hosting window to a translucent pixel format before the surface-backed
        // video view is shown.
        activity?.window?.setFormat(PixelFormat.TRANSLUCENT)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "Ask For Donations - Mogress Screen",
                "screen_class" to WatchMoFragment::class.java.simpleName
            )
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply {
            // tvSubTitle appears twice in this list of views passed to localiseViews.
            localiseViews(
                tvTitle, tvSubTitle, tvEmpty, tvSubTitle, btnNegative, btnPositive
            )
        }
        initView()
    }


    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    /************************************* INIT  */

    private fun initView() {
        jalreriaActivity?.addElevation(false)
        initListener()
        initVideo()
        constraintSet.clone(mBinding?.clImage)
    }

    private fun initVideo() {
        // INVISIBLE keeps the image's layout space while it is hidden; the empty text is removed
        // and the video view is shown under the loader.
        mBinding?.ivImg?.visibility = View.INVISIBLE
        mBinding?.tvEmpty?.visibility = View.GONE
        mBinding?.videoView?.visibility = View.VISIBLE
        showLoader(true)
        lifecycleScope.launch(getLocalMainScope()) {
            try {
                // No images means the empty state. Next is disabled so poster share can't open
                // without a video.
                if (!isMogressImageAvailable(mContext, currentMember?.id)) {
                    showLoader(false)
                    mBinding?.videoView?.visibility = View.GONE
                    mBinding?.tvEmpty?.visibility = View.VISIBLE
                    mBinding?.btnNegative?.isEnabled = false
                } else {
                    // The name lookup and the video build both run on IO; fileName is read back
                    // only after withContext returns.
                    val videoFile = withContext(Dispatchers.IO) {
                        fileName = getVideoFileName(mContext, currentMember?.id)
                        getMogressVideoFromImages(
                            mContext, currentMember?.id,
                            fileName
                        )
                    }
                    // All three conditions must hold; otherwise an error snackbar shows and the
                    // video view stays visible but has nothing to play.
                    if (videoFile != null && videoFile.exists() && fileName.isNotNullOrBlank()) {
                        loadVideo(fileName)
                    } else {
                        getString(R.string.localise_mospace_connectionerror_description).also {
                            showSnackbarError(it)
                        }
                    }

                    showLoader(false)
                }
            } catch (e: CancellationException) {
                showLoader(false)
                throw e
            } catch (e: Exception) {
                // Other failures are logged and shown as a snackbar; control then falls through to
                // the final showLoader(false).
                e.printStackTrace()
                getString(R.string.localise_mospace_connectionerror_description).also {
                    showSnackbarError(it)
                }
            }
            showLoader(false)
        }
    }

    private fun loadVideo(path: String) {
        mBinding?.clData?.visibility = View.VISIBLE
        // Next becomes usable only once a playable file path exists.
        mBinding?.btnNegative?.isEnabled = true
        mBinding?.videoView?.visibility = View.VISIBLE
        mBinding?.tvEmpty?.visibility = View.GONE
        initVideoPlayer(path)
    }

    @SuppressLint("WrongThread")
    private fun initVideoPlayer(data: String) {
        mediaPlayer = MediaPlayer()
        val callback = object : SurfaceHolder.Callback2 {

            override fun surfaceCreated(holder: SurfaceHolder) {
                // Both branches attach the display and open the data. The else branch handles a
                // new surface that arrives after surfaceDestroyed has released the player and
                // nulled it.
                if (mediaPlayer != null) {
                    mediaPlayer?.setDisplay(holder)
                    openVideo(data)
                } else {
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.setDisplay(holder)
                    openVideo(data)
                }

            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int,
                height: Int
            ) {
                mediaPlayer?.setDisplay(holder)
            }

            // The player is stopped only if it is playing, then released and nulled, so the next
            // surfaceCreated builds a fresh one.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (mediaPlayer != null) {
                    if (mediaPlayer!!.isPlaying) {
                        mediaPlayer?.stop()
                    }
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }
        }
        mBinding?.videoView?.holder?.addCallback(callback)
        // addCallback does not fire surfaceCreated for a surface that already exists, so that case
        // is handled here by hand.
        mBinding?.videoView?.holder?.let { holder ->
            if (holder.surface?.isValid == true) callback.surfaceCreated(holder)
        }
    }

    private fun openVideo(data: String) {
        // setDataSource must come before prepareAsync. Listeners and looping are set before
        // preparing so the prepared callback can't be missed.
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // The lambda parameter shadows the field, so this sizes and starts the exact instance that
        // was prepared.
        mediaPlayer?.setOnPreparedListener { mediaPlayer ->
            setFitToFillAspectRatio(mediaPlayer, mediaPlayer.videoWidth, mediaPlayer.videoHeight)
            mediaPlayer.start()
        }

        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener. The isAdded check guards getString on a detached fragment.
        mediaPlayer?.setOnErrorListener { _, _, _ ->
            if (isAdded) {
                showSnackbarError(getString(R.string.localise_mospace_connectionerror_description))
            }
            true
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
    }

    /**
     * Fits the video into the view's current size. For a 1080x1920 view, a 1280x720 video becomes
     * 1080 wide and 1080*720/1280 = 607 tall, with integer division. A 720x1280 video becomes
     * 720*1920/1280 = 1080 wide and 1920 tall.
     */
    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        if (mp != null) {
            val videoParams: ViewGroup.LayoutParams? = mBinding?.videoView?.layoutParams

            val width = mBinding?.videoView?.width ?: 0
            val height = mBinding?.videoView?.height ?: 0
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
            // The raw sizes are stored first. Then a zero or negative size returns early, before
            // either branch can divide by it.
            if (videoWidth <= 0 || videoHeight <= 0) return
            if (videoWidth > videoHeight) {
                videoParams?.width = width
                videoParams?.height = width * videoHeight / videoWidth
            } else {
                videoParams?.width = videoWidth * height / videoHeight
                videoParams?.height = height
            }

            // Reassigning layoutParams is what applies the new size and requests a relayout.
            mBinding?.videoView?.layoutParams = videoParams


            originalVideoWidth = videoParams?.width ?: 0
            originalVideoHeight = videoParams?.height ?: 0

        }
    }

    /************************************* INIT LISTENER */

    private fun initListener() {
        mBinding?.btnPositive?.setOnClickListener(clickListener)
        mBinding?.btnNegative?.setOnClickListener(clickListener)
    }

    /************************************* PRIVATE FUNC  */

    /** Open your mogress**/
    private fun launchYourMogress() {
        findNavController().navigate(R.id.action_watchMoFragment_to_yourMogressFragment)

    }

    /** Open poster share with the generated video**/
    private fun generateImage() {
        // Hands the current fileName to poster share.
        launchPosterShare(fileName)
    }

    private fun launchPosterShare(fileName: String) {
        val bundle = Bundle()
        bundle.putString("DATA", fileName)
        // The receiver gets only the enum's ordinal, so reordering PosterShareFragment.Poster
        // changes which type arrives.
        bundle.putInt("SCREEN_TYPE", PosterShareFragment.Poster.MP4.ordinal)
        findNavController().navigate(
            R.id.action_watchMoFragment_to_posterShareFragment,
            bundle
        )
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }
    private fun startTrackScreenTimeEvent() {
        // Starts the timer and stores the event properties on the view model;
        // endTrackScreenTimeEvent later reads those same properties in onPause.
        jalreriaViewModel.startScreenTimeEvent()
        jalreriaViewModel.properties = (JSONObject().apply {
            put(
                "screen_name",
                "Mogress Update"
            )
            put(
                "previous_screen_name",
                MixpanelConstants.MP_PREVIOUS_SCREEN
            )
            put(
                "context",
                "Create_Mogress_Update"
            )
            // Locale.US keeps the digits ASCII; Z appends a numeric zone offset such as +0530.
            put(
                "view_date",
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                ).format(Date())
            )
        })
    }


    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        jalreriaViewModel.properties
            ?.let { jalreriaViewModel.endScreenTimeEvent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks this screen as the previous screen for whatever screen tracks next.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Mogress Update"
    }
}
