/*
 * Shows the media captured earlier in the sticker flow, which may be a looping video, a GIF or a
 * still image. It reads the file path, aspect ratio, media type and source screen from the
 * arguments, and lets the user write a post description under the preview. initView chooses a
 * preview path from the media type: a MediaPlayer bound through SurfaceHolder callbacks for video,
 * or Glide for GIFs and images. The description lives in postTextMutableLiveData, which the focus
 * listener, the Done button, the link button and the Next button all read or write. The Next
 * button sends the path, ratio, type and text on to the share screen. When postFeedLiveData
 * reports a result, the observer shows a snackbar and then pops the back stack by a depth that
 * depends on screenFrom.
 */
package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentStickerEditTextBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.getScreenHeight
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toJpegByteArray

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StickerEditTextFragment : BaseDonationFragment() {
    private lateinit var mContext: Context
    private var mBinding: FragmentStickerEditTextBinding? = null
    /**
     * Activity-scoped, so the selected option, saved media controls and stickers are shared with
     * the other sticker screens of the same activity.
     */
    private val stickerViewModel by activityViewModels<StickerViewModel> {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }
    /**
     * Created in initVideoPlayer and released in three places: surfaceDestroyed, clearMediaPlayer
     * and navigateToFeeds; it is null at any other time, so each use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Written from the prepared player in milliseconds; nothing in this class reads it afterwards.
     */
    private var duration = 0
    /**
     * Holds StickerEditFragment.AspectRatio and StickerFragment.Screen ordinals taken from the
     * arguments; they are forwarded unchanged to the share screen.
     */
    private var ratio = 0
    private var screen = 0
    private lateinit var audioManager: AudioManager
    /**
     * Fraction of the music stream's maximum volume, from 0 to 1; it is only refreshed while the
     * video is not muted.
     */
    private var mediaVolume = 0f
    private var isVideoMute = false
    private val viewModel by viewModels<PostToYourMoViewModel> { graph.postToYourMoViewModelFactory() }
    /**
     * Filled with JPEG bytes once Glide delivers the still image; it stays null for video and GIF
     * previews.
     */
    var decodedBytes: ByteArray? = null
    private var screenFrom: String? = null

    /**
     * Path of the media file passed in as DATA; an empty string when the argument is missing.
     */
    private var data: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentStickerEditTextBinding.inflate(inflater, container, false)
        mBinding?.stickerViewModel = stickerViewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        handleClicks()
        // The focus listener is attached only after 300 ms, so a focus change on the description
        // field before then does not run its logic.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                handleKeyboardEvent()
            },
            300L
        )

        // Set max line for the text view based on screen height
        var maxLineHeight = (activity?.getScreenHeight() ?: 1) / 2 - 70.dpToPx()
        var tvstickerTextLineHeight = (mBinding?.tvStickerEditPostText?.lineHeight ?: 1)
        val maxLines = maxLineHeight/tvstickerTextLineHeight
        mBinding?.tvStickerEditPostText?.maxLines = maxLines - 1

        mBinding?.postViewModel = viewModel

        viewModel.postFeedLiveData.observe(viewLifecycleOwner) { moSpace ->
            showLoader(false)
            // first is the success flag of the post result; a null pair or flag skips the
            // snackbar, the navigation and the member reload.
            moSpace?.first?.let {
                if (!it) {
                    view.rootView.showSnackbar(
                        viewModel.localiseString(
                            mContext,
                            R.string.localise_donation_sticker_post_failed
                        ), isError = true
                    )
                } else {
                    view.rootView.showSnackbar(
                        viewModel.localiseString(
                            mContext,
                            jalreriaViewModel.getFeedPostedMessageResId()
                        ), isError = false
                    )
                    // The pop depth depends on how deep this screen sits under the caller. From
                    // MOGRESS one pop returns to the caller. From MOSPACE three pops are made
                    // before switching to the feed tab, and any other source makes four.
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
                // Runs after success and after failure alike, so the member data is refreshed
                // whatever the outcome.
                jalreriaViewModel.reloadCurrentMember()
            }
        }
    }

    private fun handleKeyboardEvent() {
        mBinding?.etPostDescription?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding?.bottomLayout?.visibility = View.VISIBLE
                val text = viewModel.postTextMutableLiveData.value
                // A stored description is restored as it is. With nothing stored, the field is
                // seeded with the localised default text, a space and the link, and the same
                // string is written back so the other handlers see it.
                if (text != null && text.isNotEmpty()) {
                    mBinding?.etPostDescription?.setText(text)
                } else {
                    val moUrl =
                        viewModel.getMoSpaceUrlWithMcLink(stickerViewModel.selectedOptionLiveData.value)
                    val defaultTxt = localiseString(
                        R.string.media_description_mospace_url_info_text
                    )
                    mBinding?.etPostDescription?.setText("$defaultTxt $moUrl")
                    viewModel.postTextMutableLiveData.value = "$defaultTxt $moUrl"
                }
                // Next stays disabled while the field has focus, so the user has to leave editing
                // (Done, or losing focus) before moving on.
                mBinding?.btnNextEditSticker?.isEnabled = false
            } else {
                mBinding?.bottomLayout?.visibility = View.GONE
                mBinding?.btnNextEditSticker?.isEnabled = true
            }
        }
    }

    private fun handleClicks() {
        mBinding?.tvDone?.setOnClickListener {
            mBinding?.etPostDescription?.hideKeyboard()
            mBinding?.bottomLayout?.visibility = View.GONE
            mBinding?.btnNextEditSticker?.isEnabled = true
            // The preview text is copied from postTextMutableLiveData rather than read from the
            // edit field, so it shows whatever the view model last holds.
            mBinding?.tvStickerEditPostText?.setText(viewModel.postTextMutableLiveData.value)
        }
        // All five emoji buttons append their own label text to the description through
        // appendSmile.
        mBinding?.ivSmileLove?.setOnClickListener {
            appendSmile(mBinding?.ivSmileLove?.text.toString())
        }
        mBinding?.ivSmileFire?.setOnClickListener {
            appendSmile(mBinding?.ivSmileFire?.text.toString())
        }
        mBinding?.ivSmileSmile?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSmile?.text.toString())
        }
        mBinding?.ivSmileSad?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSad?.text.toString())
        }
        mBinding?.ivSmileSurprise?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSurprise?.text.toString())
        }
        // Tapping the preview area starts editing: it focuses the field, puts the cursor at the
        // end and opens the keyboard.
        mBinding?.clParentEditStickerText?.setOnClickListener {
            mBinding?.bottomLayout?.visibility = View.VISIBLE
            mBinding?.etPostDescription?.requestFocus()
            mBinding?.etPostDescription?.setSelection(mBinding!!.etPostDescription.text?.length ?: 0)
            mBinding?.etPostDescription?.showKeyboard()
            mBinding?.btnNextEditSticker?.isEnabled = false
        }

        mBinding?.ivUrlLink?.setOnClickListener {
            // Cleared before the field's text changes; the shared activity view model uses this
            // flag for keyboard handling outside this class.
            jalreriaViewModel.shouldCloseKeyboard.value = false
            val moUrl =
                viewModel.getMoSpaceUrlWithMcLink(stickerViewModel.selectedOptionLiveData.value)

            if (moUrl.toString().isNotEmpty()) {
                val text = viewModel.postTextMutableLiveData.value
                // The link is appended directly to the stored text with no separator, then the
                // cursor is moved to the end of the field.
                val descText = (text ?: "").plus(moUrl)
                mBinding?.etPostDescription?.setText(descText)
                mBinding?.etPostDescription?.setSelection(mBinding!!.etPostDescription.length())
            } else {
                Toast.makeText(requireContext(), "URL not available", Toast.LENGTH_SHORT).show()
            }
        }

        mBinding?.btnNextEditSticker?.setOnClickListener {

            // Clears the saved media controls in the shared sticker view model before handing the
            // same path, ratio and type, plus the text (empty when null), to the share screen.
            stickerViewModel.clearSavedMediaControls()
            val bundle = Bundle()
            bundle.putString("DATA", data)
            bundle.putInt("RATIO_TYPE", ratio)
            bundle.putInt("SCREEN_TYPE", screen)
            val text = viewModel.postTextMutableLiveData.value
            bundle.putString("POST_TEXT", text ?: "")
            findNavController().navigate(
                R.id.action_stickerEditTextFragment_to_stickerShareFragment,
                bundle,
                jalreriaActivity?.cameraNavOptions
            )


        }
    }

    private fun appendSmile(smile: String) {
        jalreriaViewModel.shouldCloseKeyboard.value = false
        // append changes the field's Editable in place, and setText then sets that same Editable
        // back, so the emoji always lands at the end of the field regardless of where the cursor
        // was.
        mBinding?.etPostDescription?.setText(mBinding!!.etPostDescription.text?.append(smile))
        mBinding?.etPostDescription?.setSelection(mBinding!!.etPostDescription.text?.length ?: 0)

    }

    override fun onDestroyView() {
        // Cleared before the view goes, because LiveData delivers its last value to a new
        // observer; otherwise a recreated view would show the old result again and navigate again.
        viewModel.postFeedLiveData.value = null
        super.onDestroyView()
        mBinding = null
    }


    private fun initView() {
        // Bundle.getInt gives 0 for a missing key, so the elvis fallbacks for ratio and screen
        // only apply when there are no arguments at all.
        screenFrom = arguments?.getString("SOURCE_SCREEN") ?: ""
        data = arguments?.getString("DATA") ?: ""
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        ratio = arguments?.getInt("RATIO_TYPE") ?: StickerEditFragment.AspectRatio.ORIGINAL.ordinal
        screen = arguments?.getInt("SCREEN_TYPE") ?: StickerFragment.Screen.IMAGE.ordinal
        // The MP4 check compares against an ordinal of another enum and is only reached when
        // screen matches neither VIDEO nor GIF. Only the VIDEO branch hides the media controls and
        // toggles volume at the start.
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            handleVideo(data)
            mBinding?.cvCameraAction?.setCameraCapturedView(isPhoto = false)
            mBinding?.cvCameraAction?.hideMediaControls(isCollapsed = true)
            // The first call on a fresh screen flips isVideoMute from false to true, so a video
            // preview starts in the muted state.
            updateMediaVolume()
        } else if (screen == StickerFragment.Screen.GIF.ordinal) {
            handleGif()
            mBinding?.cvCameraAction?.setCameraCapturedView(isPhoto = true)
        } else if (screen == PosterShareFragment.Poster.MP4.ordinal) {
            handleVideo(data)
            mBinding?.cvCameraAction?.setCameraCapturedView(isPhoto = false)
        } else {
            handleImage(ratio)
            mBinding?.cvCameraAction?.setCameraCapturedView(isPhoto = true)
        }
        mBinding?.apply {
            jalreriaViewModel.localiseViews(
                btnNextEditSticker,
                tvStickerEditPostText,
                tvDone,
                etPostDescription
            )
        }
        // Making the link button non-focusable means tapping it leaves focus on the description
        // field, so the focus listener does not hide the bottom layout.
        mBinding?.ivUrlLink?.setFocusable(false)
        mBinding?.ivUrlLink?.setFocusableInTouchMode(false)
        mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel)
        mBinding?.cvCameraAction?.eventListener = {
            cameraActionBarActions(it)
        }
    }

    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.BACK -> {
                stickerViewModel.clearSavedMediaControls()
                mBinding?.etPostDescription?.hideKeyboard()
                lifecycleScope.launch {
                    // The pop waits 300 ms after the keyboard is hidden; it runs in
                    // lifecycleScope, so it is cancelled if the fragment is destroyed first.
                    delay(300L)
                    findNavController().popBackStack()
                }
            }
            CameraActionBarView.CameraActionType.CLOSE -> {
                stickerViewModel.clearSavedMediaControls()
                closeButtonAction()
            }
            CameraActionBarView.CameraActionType.MUTE_UNMUTE_VIDEO -> {
                updateMediaVolume()
            }
            CameraActionBarView.CameraActionType.PLAY_PAUSE_VIDEO -> {
                if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
                else mediaPlayer?.start()
            }
            else -> {

            }
        }
    }

    private fun closeButtonAction() {
        showAlert(
            localiseString(
                R.string.localize_are_you_sure
            ),
            localiseString(
                R.string.camera_exit_alert_message
            ),
            localiseString(
                R.string.camera_exit_alert_yes_option
            ),
            localiseString(
                R.string.localise_cancel
            ),
            object : DialogCallback {
                override fun rightButtonCallBack() {
                    // Confirming exit pops back to and including stickerFragment, restores the
                    // status bar and empties the shared sticker list; Cancel does nothing.
                    findNavController().popBackStack(R.id.stickerFragment, true)
                    jalreriaActivity?.setBlackStatusBar(shouldSetBlack = false)
                    stickerViewModel.clearAllStickers()
                }

                override fun leftButtonCallBack() {
                }
            }
        )
    }

    private fun updateMediaVolume() {
        // Samples the current stream volume only when leaving the unmuted state. For example,
        // level 6 of a 15 maximum gives 0.4.
        if (!isVideoMute) {
            mediaVolume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    .toFloat() / audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )
        }
        // The volume reported to the view model is the saved level when unmuting and 0 when
        // muting, while the player itself is set to 0 on every call. The flag is flipped after
        // that choice is made.
        val volume = if (isVideoMute) mediaVolume else 0f
        mediaPlayer?.setVolume(0f, 0f)
        isVideoMute = !isVideoMute
        stickerViewModel.updateVideoMute(isVideoMute)
        stickerViewModel.updateMediaVolume(volume)
    }

    private fun handleGif() {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        mBinding?.videoView?.visibility = View.GONE
        // GIFs are always shown square. The isGif flag makes initImageRatio set only the layout
        // and skip the delayed bitmap load, because loadGif loads the file itself.
        initImageRatio(StickerEditFragment.AspectRatio.SQUARE.ordinal, true)
        val imageFile = File(data)
        // A missing file leaves the preview empty, with no message shown.
        if (imageFile.exists()) {
            loadGif(imageFile)
        }
    }

    private fun loadGif(
        imageFile: File
    ) {
        mBinding?.ivPreview?.let { imageView ->
            Glide.with(imageView).clear(imageView)
            Glide.with(imageView)
                .asGif()
                .load(imageFile.absoluteFile)
                .transform(CenterCrop(), RoundedCorners(8.toDp))
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        imageView.setImageDrawable(resource)
                        // Playback is started by hand because the drawable goes to a CustomTarget
                        // rather than straight to the view, and it restarts from the first frame.
                        resource.startFromFirstFrame()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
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

    private fun initVideoPlayer(data: String) {
        // The player is created right away so it is ready when the surface arrives; surfaceCreated
        // creates a new one if surfaceDestroyed released and nulled the earlier one.
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.holder?.addCallback(object : SurfaceHolder.Callback2 {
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

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Releasing on surface loss and creating again in surfaceCreated means the video
                // is reopened from its path every time the surface comes back.
                if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }
        })
    }

    @SuppressLint("SetWorldReadable")
    private fun openVideo(data: String) {
        val videoFile = File(data)
        // Makes the file readable by all users before its path is given to the player.
        videoFile.setReadable(true, false)
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // The view is sized from the real video dimensions, and playback starts only once
        // asynchronous preparation completes.
        mediaPlayer?.setOnPreparedListener { mp ->
            setFitToFillAspectRatio(mp.videoWidth, mp.videoHeight)
            mp.start()
            duration = mp.duration
        }

        // Returning true marks every playback error as handled; nothing is reported to the user.
        mediaPlayer?.setOnErrorListener { _, _, _ ->
            true
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
        // Called after prepareAsync is requested, so playback begins silent.
        mediaPlayer?.setVolume(0f, 0f)
    }

    private fun setFitToFillAspectRatio(videoWidth: Int, videoHeight: Int) {
        // Reads RATIO_TYPE from the arguments again instead of using the ratio field; both come
        // from the same key.
        val ratioType = arguments?.getInt("RATIO_TYPE") ?: StickerEditFragment.AspectRatio.ORIGINAL.ordinal
        val params: ConstraintLayout.LayoutParams =
            mBinding?.videoView?.layoutParams as ConstraintLayout.LayoutParams
        when (ratioType) {
            // In ConstraintLayout a "W," prefix computes the width from the height at the given
            // ratio.
            StickerEditFragment.AspectRatio.SQUARE.ordinal -> {
                params.dimensionRatio = "W,1:1"
            }
            StickerEditFragment.AspectRatio.WIDE.ordinal -> {
                params.dimensionRatio = "W,9:16"
            }
            StickerEditFragment.AspectRatio.CLASSIC.ordinal -> {
                params.dimensionRatio = "W,3:4"
            }
            StickerEditFragment.AspectRatio.ORIGINAL.ordinal -> {
                val parentWidth: Int = mBinding?.videoView?.width ?: 0
                val parentHeight: Int = mBinding?.videoView?.height ?: 0
                // Sizes are only known once preparation has finished; a zero or negative size
                // leaves the layout untouched.
                if (videoWidth <= 0 || videoHeight <= 0) return
                // Fits the longer side to the view. For example, a 1080x1920 view with a 1920x1080
                // video becomes 1080x607, and a 720x1280 video becomes 1080x1920.
                if (videoWidth > videoHeight) {
                    params.width = parentWidth
                    params.height = parentWidth * videoHeight / videoWidth
                } else {
                    params.width = videoWidth * parentHeight / videoHeight
                    params.height = parentHeight
                }
            }
        }
        mBinding?.videoView?.layoutParams = params
    }

    private fun initImageRatio(ratio: Int,isGif : Boolean = false) {
        // Centre-inside is the default for ORIGINAL and for any unknown ratio; cropped ratios
        // switch to centre-crop so the fixed frame is filled.
        var scaleType: BitmapTransformation = CenterInside()
        val params: ConstraintLayout.LayoutParams =
            mBinding?.ivPreview?.layoutParams as ConstraintLayout.LayoutParams
        when (ratio) {
            StickerEditFragment.AspectRatio.SQUARE.ordinal -> {
                params.dimensionRatio = "W,1:1"
                scaleType = CenterCrop()
            }
            StickerEditFragment.AspectRatio.ORIGINAL.ordinal -> {
                scaleType = CenterInside()
            }
            StickerEditFragment.AspectRatio.WIDE.ordinal -> {
                params.dimensionRatio = "W,9:16"
                scaleType = CenterCrop()
            }
            StickerEditFragment.AspectRatio.CLASSIC.ordinal -> {
                params.dimensionRatio = "W,3:4"
                scaleType = CenterCrop()
            }
        }
        mBinding?.ivPreview?.layoutParams = params
        if (isGif){
            return
        }else
        lifecycleScope.launch {
            // The image load waits 500 ms and runs in lifecycleScope, so it is dropped if the
            // fragment is destroyed before then.
            delay(500L)
            loadImage(scaleType)
        }
    }

    private fun loadImage(
        type: BitmapTransformation
    ) {
        mBinding?.ivPreview?.let { imageView ->
            Glide.with(imageView).clear(imageView)
            Glide.with(imageView)
                .asBitmap()
                .load(data)
                .transform(type)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        imageView.setImageBitmap(resource)
                        // Compresses the displayed, already-transformed bitmap, so the bytes match
                        // what the preview shows rather than the original file.
                        decodedBytes = resource.toJpegByteArray()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op

                    }
                })
        }
    }


    private fun navigateToFeeds() {
        // The player is released before the tab switch so audio and video do not keep running
        // behind the feed.
        clearMediaPlayer()
        // postValue is used, so the EVERYTHING filter reaches observers on a later main-thread
        // pass.
        jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(NewsFeedFragment.FILTER.EVERYTHING)
        jalreriaActivity?.switchTab(R.id.newsFeedFragment)
    }

    override fun onStart() {
        super.onStart()
        // Logs a screen view each time the fragment becomes visible, not just once per creation.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Ask For Donations - Post To Your Mo Screen",
                "screen_class" to StickerEditTextFragment::class.java.simpleName
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs as well as surfaceDestroyed's own release; the safe call and the null reset let
        // both happen in either order.
        clearMediaPlayer()
    }

    private fun clearMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
