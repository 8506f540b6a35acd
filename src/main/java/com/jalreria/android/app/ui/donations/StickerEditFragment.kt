/*
 * Runs the edit step after a photo or video is taken. The user frames the image in a crop card,
 * places draggable stickers or a single dynamic filter overlay, can turn the picture grey, and
 * then exports the result. Stickers live in two RelativeLayouts: rlStickers over the full card and
 * rlStickersCollapsed over a compressed preview. The activity-scoped StickerViewModel keeps
 * applied stickers, the filter, the current image and the mute state, so they come back when the
 * screen is re-entered. setImageDimens waits for a layout pass to size the card before the
 * compressed scale factors and filter bitmaps can be computed. Images export by capturing and
 * cropping the edit view to JPEG, and videos by overlaying a PNG of the sticker layer with FFmpeg;
 * launchStickerShareFragment then routes the path by IS_TAKE_PHOTO and the selected option.
 */
package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.AdapterStickerInnerItemBinding
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.databinding.LayoutCameraViewStripesBinding
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.service.MediaFileService.MobileAsset
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.custom.CheckBoxTextView
import com.jalreria.android.app.ui.donations.dynamic.DynamicFilterView
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.ui.donations.stickers.VisibilityScrollListener
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.bitmapToTempFile
import com.jalreria.android.app.utils.createBitmapFromView
import com.jalreria.android.app.utils.createDrawableFromLayout
import com.jalreria.android.app.utils.createStickerVideoFile
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.ext_Bitmap
import com.jalreria.android.app.utils.getBitmapDraw
import com.jalreria.android.app.utils.getResDrawable
import com.jalreria.android.app.utils.showToast
import com.torradex.actioncards.feed.ui.common.gone
import com.jalreria.android.app.utils.isNotNullOrEmpty
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.toJpegByteArray
import com.jalreria.android.app.utils.toPngByteArray
import com.torradex.actioncards.feed.ui.common.visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber


/**
 * Zoom recorded for the preview when the sticker button is pressed and the binding has already
 * gone.
 */
private const val zoomDefault = 1.25f

class StickerEditFragment : BaseDonationFragment() {

    /**
     * Fragment-scoped, so filterState outlives view recreation but not the fragment itself.
     */
    internal val viewModel: StickerEditViewModel by viewModels {
        graph.stickerEditViewModelFactory()
    }

    /**
     * Activity-scoped and shared with the other camera screens. It holds the saved stickers, the
     * dynamic filter, the current image, the selected post option and the mute state.
     */
    internal val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.registrationViewModelFactory()
    }

    /**
     * Read through safe calls throughout, so a missing view turns calls into no-ops.
     */
    internal var mBinding: FragmentStickerEditBinding? = null
    /**
     * Clears isScrolling 500 ms after the last list scroll event. Pending callbacks are dropped on
     * each new event, so only the last one fires.
     */
    private val scrollHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Clears isChipClicked 800 ms after a chip press, using the same drop-and-repost scheme.
     */
    private val chipHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * True from a list scroll event until 500 ms after the last one. The chip checked listener
     * ignores changes during that time, so syncing a chip does not scroll the list back.
     */
    private var isScrolling: Boolean = false
    /**
     * Main-layer sticker views in placement order; the collapsed copies are not in this list.
     */
    private val appliedStickerList = ArrayList<RotateZoomImageView>()
    private var assetUrl: String = ""
    /**
     * Indexed like viewModel.types, so a group position from the list maps straight to its chip.
     */
    private val chipList = ArrayList<Chip?>()
    private lateinit var stickerLayoutManager: LinearLayoutManager
    /**
     * Ordinal of StickerFragment.Screen, compared against IMAGE and VIDEO throughout.
     */
    internal var screen = StickerFragment.Screen.IMAGE.ordinal
    /**
     * Tagged TAG_CROP_IMAGE by updateImageToLayout, so touches on it skip the bin logic.
     */
    internal var cropImage: RotateZoomImageView? = null
    /**
     * True for 800 ms after a chip press; during that time, scroll events do not click chips.
     */
    private var isChipClicked: Boolean = false
    internal var data: String = ""
    /**
     * True while the compressed preview is shown; it decides whether the main player stays muted.
     */
    private var isCollapsed: Boolean = false
    /**
     * Last group position reported by the list scroll. It is used to pre-check the matching chip
     * when chips are rebuilt.
     */
    private var selectedPosition: Int = 0
    internal var aspectRatio: AspectRatio = AspectRatio.ORIGINAL
    /**
     * Each tapped asset calls handleAssetClick.
     */
    private val stickerAdapter: StickerAdapter = StickerAdapter(::handleAssetClick)
    /**
     * Card size of mcvView measured on a layout pass; both 0 means not yet measured.
     * launchStickerShareFragment sets them back to 0, which makes the next pass take the
     * first-measure branch of setImageDimens.
     */
    internal var parentCardWidth: Int = 0
    private var parentCardHeight: Int = 0
    /**
     * Crop card height in pixels, derived from the card width and the chosen aspect ratio in
     * setImageDimens.
     */
    internal var boundaryHeight: Int = 0
    /**
     * Size of the compressed preview; the width follows the boundary ratio from the height.
     */
    internal var compressedWidth: Int = 0
    internal var compressedHeight: Int = 0
    /**
     * Main-layer and collapsed-layer ImageViews of the current dynamic filter, tagged with its
     * filter type; null when no filter is shown. Comparing a new filter's tag against these
     * decides whether a tap replaces, removes or rebuilds the filter.
     */
    private var previousLayoutMain: ImageView? = null
    private var previousLayout: ImageView? = null
    /**
     * Video view size after fitting to the container height. setImageAspectRatio uses it as the
     * sticker layer width.
     */
    private var originalVideoWidth: Int = 0
    private var originalVideoHeight: Int = 0
    /**
     * Plays the video in the full card; mediaPlayerCollapse plays the same file in the compressed
     * card.
     */
    internal var mediaPlayer: MediaPlayer? = null
    internal var mediaPlayerCollapse: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * Local mute flag, flipped by updateMediaVolume and published to stickerViewModel.
     */
    private var isVideoMute: Boolean = false
    /**
     * Ratios between the full card and the compressed preview, set in setImageDimens; each down
     * factor is the reciprocal of its up factor.
     */
    internal var scaleUpWidth: Float = 0f
    internal var scaleUpHeight: Float = 0f
    private var scaleDownWidth: Float = 0f
    private var scaleDownHeight: Float = 0f
    /**
     * Decoder frame size from the main player, used as the scale target in the FFmpeg filter.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * From the IS_TAKE_PHOTO argument. It decides in launchStickerShareFragment whether the result
     * goes back to a calling screen or on to the text edit step.
     */
    private var isTakePhoto: Boolean = false
    private var positiveButtonName: String = ""
    private var isTeamImage: Boolean = false
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set once when ivPreview first lays out. Because it is a fragment field, a recreated view
     * keeps the first measured size.
     */
    var dimensCalculated: Boolean = false
    var viewHeight: Int = 0
    var viewWidth: Int = 0
    private var profileImageUriString: String? = null
    private lateinit var mContext: Context
    internal var selectedZoom: Float = 0f
    internal var selectedScrollPosition: PointF? = null
    /**
     * Stream volume as a 0 to 1 fraction from getMediaVolume, which is the scale
     * MediaPlayer.setVolume expects.
     */
    private var mediaVolume: Float = 0.0F
    private var isCaptured: Boolean = true

    enum class AspectRatio {
        ORIGINAL, SQUARE, WIDE, CLASSIC
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentStickerEditBinding.inflate(inflater, container, false)
        return mBinding?.root

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the lateinit mContext used by players, chips and sticker views. onAttach runs
        // before onCreateView, so initView can rely on it.
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Record the preview size once, after its first layout pass
        mBinding?.ivPreview?.viewTreeObserver?.addOnGlobalLayoutListener {
            // The listener stays attached after the first pass; this flag turns later passes into
            // no-ops.
            if (!dimensCalculated) {
                viewHeight = mBinding?.ivPreview?.height ?: 0
                viewWidth = mBinding?.ivPreview?.width ?: 0
                dimensCalculated = true
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including a return from a later screen.
        jalreriaViewModel.track("screenName",  mapOf(Pair("screen_name", "Ask For Donations - Sticker Edit Screen"), Pair("screen_class", StickerEditFragment::class.java.simpleName)),)
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrackScreenTimeEvent in onPause, so each resumed span is timed on its
        // own.
        startTrackScreenTimeEvent()
    }

    /**
     * Shared by the buttons and preview views wired in initView; it dispatches on view id.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            com.jalreria.android.app.R.id.btn_next, com.jalreria.android.app.R.id.btn_next_with_text -> {
                navigateToNextScreen()
            }

            com.jalreria.android.app.R.id.iv_expand -> {
                showPreviewExpandedView(true)
            }

            // Tapping anywhere on the card or preview hides the helper text. When the preview is
            // collapsed, it also expands again with the saved stickers restored.
            com.jalreria.android.app.R.id.clt_preview,com.jalreria.android.app.R.id.mcv_view,com.jalreria.android.app.R.id.cv_preview,
            com.jalreria.android.app.R.id.cl_edit_sticker_view,
            com.jalreria.android.app.R.id.iv_sticker_preview,
            com.jalreria.android.app.R.id.rl_stickers -> {
                mBinding?.tvEditHelperText?.visibility = View.GONE
                if (isCollapsed) {
                    showPreviewExpandedView(true)
                }

            }

            // Crop mode: boundaries turn transparent, stickers are dimmed and disabled, and the
            // preview image takes touches. initView enters this branch through performClick to
            // start in crop mode.
            com.jalreria.android.app.R.id.btn_camera_crop->{
                mBinding?.btnCameraCrop?.setChecked(true)
                mBinding?.btnCameraSticker?.setChecked(false)
                updateCropBoundaries(true)
                checkCropBackground(false)
                enableStickerClick(false)
                enableImageCrop(true)

            }

            com.jalreria.android.app.R.id.btn_camera_sticker->{
                // Zoom and scroll position are read before the coroutine starts, while the preview
                // still shows the user's framing.
                selectedZoom = mBinding?.ivPreview?.currentZoom ?: zoomDefault
                selectedScrollPosition = mBinding?.ivPreview?.currentScrollPosition


                // Runs in lifecycleScope, which is cancelled when the fragment's lifecycle is
                // destroyed.
                lifecycleScope.launch {
                    resetCollapsedPreview()
                }
            }
        }
    }

    /**
     * Listens to the crop and filter check boxes. The crop case does nothing here because its
     * click listener does the work.
     */
    private val checkChangedListener = object : CheckBoxImageView.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
            when (buttonView?.id) {

                com.jalreria.android.app.R.id.btn_camera_crop-> {
                }

                com.jalreria.android.app.R.id.btn_filter -> {
                    // Stored in the fragment-scoped view model, so initView can restore the button
                    // and openVideo can reapply the filter once the video is prepared.
                    viewModel.filterState = isChecked
                    handleImageMonoChromeFilter(isChecked)
                    mBinding?.btnFilter?.setChecked(isChecked)
                }
            }
        }
    }

    /**
     * Attached only to the sticker button.
     */
    private val checkChangedTextListener = StickerEditCheckedChangeListener()

    /**
     * Reads the navigation arguments, sets up the image or video preview, wires listeners, fills
     * the sticker list and then picks the starting mode. Order matters: setImageDimens calls
     * setSelectedStickers, which fills appliedStickerList, and the check near the end reads that
     * list to leave crop mode.
     */
    private fun initView() {

        isTakePhoto = arguments?.getBoolean("IS_TAKE_PHOTO") ?: false
        positiveButtonName = arguments?.getString("POSITIVE_BUTTON_NAME") ?: ""
        isTeamImage = arguments?.getBoolean("IS_TEAM_IMAGE") ?: false
        data = arguments?.getString("DATA") ?: ""
        profileImageUriString = arguments?.getString("PROFILE_IMAGE_URI") ?: ""
        isCaptured = arguments?.getBoolean("CAPTURE_TYPE") ?: true
        screen = arguments?.getInt("SCREEN_TYPE") ?: StickerFragment.Screen.IMAGE.ordinal

        // The flag is pushed to the button only when true; otherwise the button keeps its layout
        // default.
        if (viewModel.filterState) {
            mBinding?.btnFilter?.setChecked = viewModel.filterState
        }

        // Video screens start both players; image screens load the picture and hide the collapsed
        // video card.
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            handleVideo(data)
            mBinding?.cvCameraAction?.setCameraCapturedView(false)
        } else {
            handleImage()
            mBinding?.cvCameraAction?.setCameraCapturedView(true)
            mBinding?.cvVideoCollapse?.visibility = View.GONE
        }

        showStickerView()

        mBinding?.run {
            jalreriaViewModel.localiseViews(
                btnCameraSticker,
                tvEditHelperText,
                btnNextWithText
            )

            btnCameraSticker.setOnCheckedChangeListener(checkChangedTextListener)
            btnCameraCrop.setOnCheckedChangeListener(checkChangedListener)
            btnFilter.setOnCheckedChangeListener(checkChangedListener)
            btnCameraSticker.setOnClickListener(clickListener)
            btnCameraCrop.setOnClickListener(clickListener)
            btnNext.setOnClickListener(clickListener)
            ivExpand.setOnClickListener(clickListener)
            mcvView.setOnClickListener(clickListener)
            cltPreview.setOnClickListener(clickListener)
            cvPreview.setOnClickListener(clickListener)
            ivStickerPreview.setOnClickListener(clickListener)
            btnNextWithText.setOnClickListener(clickListener)
            stickerLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rvSticker.layoutManager = stickerLayoutManager
            rvSticker.adapter = stickerAdapter
            // Keeps the chip row in step with the list by clicking the visible group's chip and
            // scrolling it into view. isScrolling stays true until 500 ms after the last event, so
            // the chip's own listener ignores these programmatic clicks and does not scroll the
            // list back.
            rvSticker.addOnScrollListener(VisibilityScrollListener { position, _ ->
                selectedPosition = position
                // Skipped while a chip press is still driving the list scroll, so the two do not
                // feed each other.
                if (!isChipClicked) {
                    isScrolling = true
                    // A position beyond chipList throws IndexOutOfBoundsException, which the catch
                    // logs.
                    try {
                        chipList[position]?.performClick()
                        horSv.smoothScrollTo(
                            chipList[position]?.left ?: 0, 0
                        )
                        scrollHandler.removeCallbacksAndMessages(null)
                        scrollHandler.postDelayed({
                            // Code to be executed after 500 ms of no onScrolled calls
                            isScrolling = false
                        }, 500)
                    } catch (e: Exception) {
                        Timber.tag("chipExp").d("initView:{$e}")
                    }
                }
            })

            // Without a current member, only the first group's assets are listed, using the
            // registration member. viewModel.types must hold at least one group, since first()
            // throws on an empty collection.
            val list = if (currentMember == null) {
                arrayListOf(
                    hashMapOf(
                        viewModel.types.first() to viewModel.getAssets(
                            viewModel.types.first(),
                            registrationViewModel.memberLiveData.value
                        )
                    )
                )
            } else {
                viewModel.getAllAssets(currentMember!!)
            }

            // toMutableList hands the adapter a new list of its own.
            stickerAdapter.updateAssets(list.toMutableList())

            cvCameraAction.localizeViews(jalreriaViewModel)
            // Mute, play/pause, back and close actions from the bar go to cameraActionBarActions.
            cvCameraAction.eventListener = {
                cameraActionBarActions(it)
            }

            cvCurrentProfileImage.localizeViews(jalreriaViewModel, isTeamImage)
            cvCurrentProfileImage.setUserProfileImage(profileImageUriString, isTeamImage)

            flBinContainer.gone()

            // Stripes are drawn only for STORY; see setCameraStripes.
            setCameraStripes(true)
            // Registers the layout listener that sizes the card, and restores saved stickers into
            // appliedStickerList.
            setImageDimens()

            rlStickers.visible()
            clSticker.gone()
            // Starts in crop mode through the crop branch of clickListener.
            btnCameraCrop.performClick()

            // Tied to viewLifecycleOwner, so the callback is removed with the view and does not
            // stack up on re-entry.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backButtonActionWithAlert()
                    }
                })

            // Coming back with stickers or a dynamic filter switches straight to sticker mode,
            // undoing the crop mode chosen above.
            if (appliedStickerList.isNotNullOrEmpty() || this@StickerEditFragment.stickerViewModel.hasDynamicFilter()) {
                tvEditHelperText.gone()
                btnCameraSticker.setChecked(true)
                btnCameraCrop.setChecked(false)
                updateCropBoundaries(false)
                enableImageCrop(false)
                enableStickerClick(true)
            }

            // Rebuilds the filter overlay from the saved asset. This repeats setSelectedStickers,
            // which setImageDimens has already run.
            if (this@StickerEditFragment.stickerViewModel.hasDynamicFilter()) {
                setSelectedStickers()
            }
        }
    }

    /**
     * Shows the image preview and starts loading through setImageAspectRatio.
     */
    private fun handleImage() {
        mBinding?.run {
            ivPreview.visible()
            videoView.gone()
            btnCameraCrop.visible()
            tvEditHelperText.visible()
        }
        setImageAspectRatio()
    }

    /**
     * Creates both players before their TextureViews report a surface; playback starts from the
     * surface callbacks.
     */
    private fun handleVideo(data: String) {
        mBinding?.run {
            ivPreview.gone()
            videoView.visible()
            btnCameraCrop.visible()
            tvEditHelperText.gone()
        }
        initVideoPlayer(data)
        initCollapseVideoPlayer(data)
    }

        /**
         * Prepares the compressed-card player: it caps the card at the maximum size from
         * stickerViewModel, converted from dp, and starts playback once its TextureView has a
         * surface. If the card has no ConstraintLayout parent or the binding is gone, the method
         * returns before any listener or volume setup.
         */
        private fun initCollapseVideoPlayer(data: String) {
        mediaPlayerCollapse = MediaPlayer()
        val constraintLayout = mBinding?.cvVideoCollapse?.parent as? ConstraintLayout ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.constrainMaxWidth(
            mBinding?.cvVideoCollapse?.id ?: return,
            stickerViewModel.maxWidthLiveData.value?.let { it.dpToPx() } ?: 0
        )
        constraintSet.constrainMaxHeight(
            mBinding?.cvVideoCollapse?.id ?: return,
            stickerViewModel.maxHeightLiveData.value?.let { it.dpToPx() } ?: 0
        )
        constraintSet.applyTo(constraintLayout)
        mBinding?.cvVideoCollapse?.requestLayout()

        // Create a Video playing collapsed view
        mBinding?.videoViewCollapse?.surfaceTextureListener = object :
            TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The Surface wraps the texture so MediaPlayer can render into the TextureView.
                val videoSurface = Surface(surface)
                mediaPlayerCollapse?.setSurface(videoSurface)
                // lifecycleScope runs on the main thread. prepare() is the blocking form, so
                // start() follows once preparing finishes.
                lifecycleScope.launch {
                    mediaPlayerCollapse?.let { player ->
                        player.setDataSource(data)
                        player.prepare()
                        player.start()
                    }
                }

            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself. The player is
            // released and nulled too, so a later surface finds no player.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Stop and release the media player
                if (mediaPlayerCollapse != null && mediaPlayerCollapse?.isPlaying == true) {
                    mediaPlayerCollapse?.stop()
                }
                mediaPlayerCollapse?.release()
                mediaPlayerCollapse = null
                return true
            }

            // Called for every new video frame, so while an asset is selected the dynamic filter
            // is rebuilt on each frame.
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                stickerAdapter.selectedAsset?.let {
                    reloadDynamicFilter(
                        it
                    )
                }
            }
        }

        // Returning false tells MediaPlayer the error was not handled, so it goes on to call its
        // completion listener.
        mediaPlayerCollapse?.setOnErrorListener { player, what, extra ->
            Timber.tag("MediaPlayerError")
                .e("player: $player, What: $what, extra: $extra")
            false
        }

        // Both player setups assign the same AudioManager, and getMediaVolume needs it set before
        // its first call.
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The stream volume is published even though playback starts muted, so unmuting can
        // restore it.
        getMediaVolume()
        // Audio is off by default.
        isVideoMute = true
        mediaPlayerCollapse?.setVolume(0f, 0f)
        stickerViewModel.updateMediaVolume(mediaVolume)
        stickerViewModel.updateVideoMute(isVideoMute)
        mBinding?.cvVideoCollapse?.visibility = View.GONE
    }

        /**
         * Switches to the compressed preview. saveCurrentStickers flattens the current stickers
         * into a snapshot, the card shrinks to compressedHeight, sticker taps are enabled and crop
         * is disabled. For video, the full-size player view is hidden and the compressed card
         * shown, and setVideoControls keeps the main player silent. Width 0 is passed as is to
         * both card and preview.
         */
        fun showPreviewCollapsedView() {
        enableStickerClick(true)
        isCollapsed = true
                saveCurrentStickers()
        setParentViewParams(compressedHeight, 0)
        setImageViewParams(compressedHeight, 0)
        mBinding?.clBottom?.visibility = View.GONE
        mBinding?.ivExpand?.visibility = View.VISIBLE
        mBinding?.clSticker?.visibility = View.GONE
        setCameraStripes(false)
        mBinding?.ivStickerPreview?.visibility = View.VISIBLE

        showStickerView()
        setVideoControls()
        cropImage?.isEnabled = false
        mBinding?.ivPreview?.visibility = View.INVISIBLE
        checkCropBackground(true)
                if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            mBinding?.videoView?.visibility = View.GONE
            mBinding?.cvVideoCollapse?.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the full card from the measured parentCard size. With isSetSticker true, saved
     * stickers are re-added to the main layer; setImageDimens passes false to keep what is already
     * on screen.
     */
    private fun showPreviewExpandedView(isSetSticker: Boolean) {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        isCollapsed = false
        mBinding?.ivStickerPreview?.visibility = View.GONE

        mBinding?.clBottom?.visibility = View.VISIBLE
        mBinding?.ivExpand?.visibility = View.GONE
        mBinding?.clSticker?.visibility = View.GONE
        mBinding?.rlStickers?.isEnabled = true
        mBinding?.rlStickers?.visibility = View.VISIBLE
        mBinding?.rlStickersCollapsed?.visibility = View.GONE

        setParentViewParams(parentCardHeight, parentCardWidth)
        setImageViewParams(parentCardHeight, parentCardWidth)
        setCameraStripes(true)
        // set All applied Sticker to Expand View
        if (isSetSticker) {
            setSelectedStickers()
        }
        setVideoControls()
        // Untagged children of the collapsed layer are sticker copies and are dropped; tagged ones
        // are the dynamic filter and stay. toList copies the children first, so removing does not
        // disturb the iteration.
        mBinding?.rlStickersCollapsed?.children?.toList()?.forEach {
            if (it.tag == null) {
                mBinding?.rlStickersCollapsed?.removeView(it)
            }
        }
        // The crop image can move again only when no stickers remain.
        if (appliedStickerList.isEmpty()) {
            cropImage?.isEnabled = true
        }

        checkCropBackground(false)
                if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            mBinding?.videoView?.visibility = View.VISIBLE
            mBinding?.cvVideoCollapse?.visibility = View.GONE
        }
    }

    /**
     * Chips are cleared before stickerChip adds them again, so repeated calls do not duplicate the
     * row.
     */
    private fun showStickerView() {
        mBinding?.run {
            rvSticker.visibility = View.VISIBLE
            clSticker.visibility = View.VISIBLE
            chipType.removeAllViews()
            stickerChip()
        }
    }

    /**
     * Shared touch handling for stickers and the crop image: drags show the bin, and releasing a
     * sticker over it deletes the sticker. It always returns true; the touch listeners return
     * RotateZoomImageView.onTouch's result instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onImageViewTouch(imageView: RotateZoomImageView, event: MotionEvent): Boolean {
        mBinding?.run {
            // The crop image only moves and zooms; it can never be dropped in the bin.
            if (imageView.tag == "TAG_CROP_IMAGE") return true
            if (event.pointerCount > 1) {
                // Keep the sticker opaque while resizing or rotating
                imageView.alpha = 1f
            } else {
                val binRect = Rect()
                mBinding?.flBinContainer?.getGlobalVisibleRect(binRect)
                val draggedPosition = Point(event.rawX.toInt(), event.rawY.toInt())

                val isWithinBin = binRect.contains(draggedPosition.x, draggedPosition.y)

                // The bin grows while a sticker is over it and shrinks when it leaves.
                setBinIconSize(isWithinBin)

                // Set opacity based on whether the image view is within the bin area
                imageView.alpha = if (isWithinBin) 0.5f else 1f

                // Check if the image view is within the bin area and the finger is lifted
                if (isWithinBin && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_POINTER_UP)) {
                    // Remove the image view from parent view
                    rlStickers.removeView(imageView)
                    // Removal also covers the collapsed layer, the local list and the view model,
                    // so the sticker is not restored later.
                    rlStickersCollapsed.removeView(imageView)
                    appliedStickerList.remove(imageView)
                    this@StickerEditFragment.stickerViewModel.removeSticker(imageView)

                    // Deleting the last sticker returns to crop mode through the crop button.
                    if (appliedStickerList.isEmpty()) {
                        mBinding?.btnCameraCrop?.performClick()
                    }
                }
            }

            // The bin shows only during single-finger down and move; multi-finger gestures and any
            // other action hide it.
            flBinContainer.visibility = if (event.pointerCount > 1) {
                View.GONE
            } else {
                when (event.action) {
                    MotionEvent.ACTION_UP -> View.GONE
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        return true
    }

    /**
     * Sizes the crop card from the card width and the selected option's aspect ratio once the card
     * has been laid out. It then derives the compressed preview size and the scale factors. The
     * listener removes itself after it runs.
     */
    private fun setImageDimens() {
        val parentView = mBinding?.mcvView
        parentView?.let {
            val vto = parentView.viewTreeObserver
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

                //reset the video width to wrap content
                val videoLayout = mBinding?.cvVideo?.layoutParams
                // Width goes back to WRAP_CONTENT on each pass; the DUMMY_VIDEO branch below
                // overrides it with 0.
                videoLayout?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding?.cvVideo?.layoutParams = videoLayout

                // 9:16 is kept for DUMMY_VIDEO and for any option without a branch below.
                var boundaryWidthRatio = 9
                var boundaryHeightRatio = 16
                when (stickerViewModel.selectedOptionLiveData.value) {
                    PostDialogOptionEnum.DUMMY_VIDEO -> {
                        val layout = mBinding?.cvVideo?.layoutParams
                        layout?.width = 0
                        mBinding?.cvVideo?.layoutParams = layout
                    }
                    PostDialogOptionEnum.ADD_LOGO_POST -> {
                        boundaryWidthRatio = 1
                        boundaryHeightRatio = 1
                    }
                    PostDialogOptionEnum.EDIT_PROFILE -> {
                        boundaryWidthRatio = 5
                        boundaryHeightRatio = 4
                    }
                    // These options hide the sticker, crop and plain next buttons and show the
                    // next button with text.
                    PostDialogOptionEnum.EVENT_DETAIL_SHARE, PostDialogOptionEnum.DATE_OF_THE_MONTH -> {
                        boundaryWidthRatio = 1
                        boundaryHeightRatio = 1
                        mBinding?.btnCameraSticker?.visibility = View.INVISIBLE
                        mBinding?.btnCameraCrop?.visibility = View.INVISIBLE
                        mBinding?.btnNext?.visibility = View.INVISIBLE
                        mBinding?.btnNextWithText?.visibility = View.VISIBLE
                        checkCropBackground(false)
                    }
                    // Only the plain next button stays visible.
                    PostDialogOptionEnum.SEND_MESSAGE, PostDialogOptionEnum.DAILY_ACTION -> {
                        boundaryWidthRatio = 1
                        boundaryHeightRatio = 1
                        mBinding?.btnCameraSticker?.visibility = View.INVISIBLE
                        mBinding?.btnCameraCrop?.visibility = View.INVISIBLE
                        mBinding?.btnNext?.visibility = View.VISIBLE
                        mBinding?.btnNextWithText?.visibility = View.INVISIBLE
                        checkCropBackground(false)
                    }
                    PostDialogOptionEnum.DUMMY_VIDEO_THUMBNAIL -> {
                        boundaryWidthRatio = 1
                        boundaryHeightRatio = 1
                        mBinding?.btnCameraSticker?.visibility = View.VISIBLE
                        mBinding?.btnCameraCrop?.visibility = View.VISIBLE
                        mBinding?.btnNext?.visibility = View.VISIBLE
                        mBinding?.btnNextWithText?.visibility = View.INVISIBLE
                        checkCropBackground(false)
                    }
                    else -> {
                    }
                }

                // Example with a card width of 1080 px and 32 dp = 96 px at density 3: the default
                // 9:16 gives (1080 - 96) * 16 / 9 = 1749, and 1:1 gives 984.
                boundaryHeight = ((parentView.width - 32.dpToPx()) * boundaryHeightRatio) / boundaryWidthRatio
                // This local shadows the videoHeight field, which keeps the decoder height used by
                // FFmpeg.
                val videoHeight = boundaryHeight

                val params = mBinding?.cvCroppedView?.layoutParams
                params?.height = boundaryHeight
                mBinding?.cvCroppedView?.layoutParams = params
                mBinding?.cvCroppedView?.requestLayout()

                val dustbinParams = mBinding?.flBin?.layoutParams
                dustbinParams?.height = boundaryHeight
                mBinding?.flBin?.layoutParams = dustbinParams
                mBinding?.flBin?.requestLayout()

                val videoViewParams = mBinding?.videoView?.layoutParams
                videoViewParams?.height = videoHeight
                mBinding?.videoView?.layoutParams = videoViewParams
                mBinding?.videoView?.requestLayout()

                // The stored card size decides between the first-measure branch and the branch for
                // a size already known.
                var height = parentView.height
                var width = parentView.width

                // the card size is measured only once, on the first layout pass
                if (parentCardHeight == 0 && parentCardWidth == 0) {
                    if (height <= parentView.height) {
                        parentCardHeight = height
                        parentCardWidth = parentView.width
                        parentView.layoutParams.height = height
                        parentView.requestLayout()
                        setImageViewParams(parentCardHeight, parentCardWidth)
                    } else if (width <= parentView.width) {
                        parentCardHeight = parentView.height
                        parentCardWidth = width
                        parentView.layoutParams.width = width
                        parentView.requestLayout()
                        setImageViewParams(parentCardHeight, parentCardWidth)
                    }
                    // Compressed width follows the boundary ratio from the fixed compressed
                    // height. For example, with 9:16 and a compressed height of C pixels,
                    // compressedWidth = C * 9 / 16. scaleUp maps compressed to full size, and
                    // scaleDown is its reciprocal.
                    compressedHeight = 180.toDp
                    compressedWidth = (compressedHeight * boundaryWidthRatio) / boundaryHeightRatio
                    scaleUpHeight = boundaryHeight.toFloat() / compressedHeight.toFloat()
                    scaleUpWidth = parentCardWidth.toFloat() / compressedWidth.toFloat()
                    scaleDownHeight = 1 / scaleUpHeight
                    scaleDownWidth = 1 / scaleUpWidth
                    removeGlobalLayoutListener()
                } else {
                    compressedHeight = 180.toDp
                    compressedWidth = (compressedHeight * boundaryWidthRatio) / boundaryHeightRatio
                    scaleUpHeight = parentCardHeight.toFloat() / compressedHeight.toFloat()
                    scaleUpWidth = parentCardWidth.toFloat() / compressedWidth.toFloat()
                    scaleDownHeight = 1 / scaleUpHeight
                    scaleDownWidth = 1 / scaleUpWidth

                    showPreviewExpandedView(false)
                    removeGlobalLayoutListener()
                }
                // A saved image from the view model replaces cropImage and is applied to the
                // layout.
                stickerViewModel.currentImage?.let {
                    cropImage = it
                    updateImageToLayout()
                }
            }
            vto.addOnGlobalLayoutListener(globalLayoutListener)
        }
        // Runs before the layout listener fires, so saved stickers are in appliedStickerList by
        // the time initView checks it.
        setSelectedStickers()
        // This listener is never removed and runs on every layout pass. It keeps the view model's
        // dynamic sticker size equal to the crop card, or to the card size when the binding is
        // gone.
        mBinding?.cvCroppedView?.viewTreeObserver?.addOnGlobalLayoutListener(
                ViewTreeObserver.OnGlobalLayoutListener {
                    stickerViewModel.setDynamicStickerParams(
                            mBinding?.cvCroppedView?.width ?: parentCardWidth,
                            mBinding?.cvCroppedView?.height ?: parentCardHeight
                    )
                }
        )
    }

    /**
     * Rebuilds the main sticker layer from the view model's saved stickers, then restores the
     * dynamic filter if one was saved.
     */
    private fun setSelectedStickers() {
        appliedStickerList.clear()
        appliedStickerList.addAll(stickerViewModel.getSavedStickers().toList())

        mBinding?.rlStickers?.removeAllViewsInLayout()
        mBinding?.rlStickers?.removeAllViews()
        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // each saved sticker is first detached from its old layer.
        appliedStickerList.forEach { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            mBinding?.rlStickers?.addView(view)
        }

        if (stickerViewModel.hasDynamicFilter()) {
            stickerViewModel.savedAsset?.let {
                // Both references point at the same saved view, so reloadDynamicFilter sees a
                // matching tag and rebuilds the filter images for this layout.
                previousLayout = stickerViewModel.getDynamicFilter()
                previousLayoutMain = stickerViewModel.getDynamicFilter()
                stickerAdapter.saveAssetSelection(it)
                reloadDynamicFilter(it)
            }
        }
    }

    /**
     * Does nothing when no listener is pending or the observer is no longer alive; in that case
     * the reference stays set.
     */
    private fun removeGlobalLayoutListener() {
        if (globalLayoutListener == null) {
            return
        }
        val parentView = mBinding?.mcvView

        parentView?.let {
            if (parentView.viewTreeObserver == null) {
                return
            }
            val vto = parentView.viewTreeObserver
            if (vto.isAlive) {
                it.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                globalLayoutListener = null
            }
        }
    }

    /**
     * Changing layoutParams in place does not trigger layout by itself, hence requestLayout.
     */
    private fun setImageViewParams(height: Int, width: Int) {
        val imageView = mBinding?.ivPreview
        imageView?.let { view ->
            view.layoutParams.width = width
            view.layoutParams.height = height
            view.animate()
            view.requestLayout()
        }
    }

    private fun setParentViewParams(height: Int, width: Int) {
        val parentView = mBinding?.mcvView
        parentView?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
            it.animate()
            it.requestLayout()
        }
    }

    /**
     * An enabled preview takes pan and zoom touches.
     */
    fun enableImageCrop(enable: Boolean) {
        mBinding?.ivPreview?.isEnabled = enable
    }

    /**
     * Stickers are dimmed to 50% and disabled while cropping.
     */
    private fun enableStickerClick(enable: Boolean) {
        mBinding?.rlStickers?.alpha = if (enable) 1f else 0.5f

        mBinding?.rlStickers?.children?.forEach {
            it.isEnabled = enable
        }
    }

    /**
     * Update the UI based on whether or not the image is marked for cropping
     */
    internal fun updateCropBoundaries(isSelected: Boolean) {
        // STORY keeps black boundaries in both modes. For other options, crop mode shows the
        // transparent crop colour around the card.
        activity?.let { activity ->
            val isStory =
                stickerViewModel.selectedOptionLiveData.value == PostDialogOptionEnum.STORY
            mBinding?.vTopBoundary?.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    if (isSelected && !isStory) R.color.camera_crop_transparent_color else R.color.background_black
                )
            )
            mBinding?.vBottomBoundary?.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    if (isSelected && !isStory) R.color.camera_crop_transparent_color else R.color.background_black
                )
            )
            mBinding?.vStartBoundary?.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    if (isSelected && !isStory) R.color.camera_crop_transparent_color else R.color.background_black
                )
            )
            mBinding?.vEndBoundary?.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    if (isSelected && !isStory) R.color.camera_crop_transparent_color else R.color.background_black
                )
            )
        }
    }

    /**
     * Check crop image background based on selected type and toggle state of background
     */
    private fun checkCropBackground(isSelected: Boolean) {

        // Only the else branch uses isSelected; the listed options set fixed backgrounds. In the
        // else branch, the selected state draws the black rounded frame on both blocker and card;
        // otherwise the card frame depends on whether crop is checked.
        when (stickerViewModel.selectedOptionLiveData.value) {
            PostDialogOptionEnum.STORY -> {
                context?.let { context ->
                    mBinding?.cvCroppedView?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.story_bg
                    )
                    mBinding?.lytBlocker?.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.story_bg
                    )
                }
                mBinding?.mcvView?.radius = 8f
            }
            PostDialogOptionEnum.POSTER_IMAGE, PostDialogOptionEnum.MOGRESS_IMAGE -> {
                mBinding?.cvCroppedView?.background = null
                mBinding?.mcvView?.radius = 0f
                mBinding?.lytBlocker?.background = null
            }
            PostDialogOptionEnum.FUNDRAISE_POSTER, PostDialogOptionEnum.PROFILE_IMAGE -> {
                mBinding?.cvCroppedView?.background = mContext.getResDrawable(
                    R.drawable.ic_rect_circle
                )
                mBinding?.mcvView?.radius = 0f
                mBinding?.lytBlocker?.background = null
            }
            PostDialogOptionEnum.TEAM_IMAGE -> {
                mBinding?.cvCroppedView?.background = mContext.getResDrawable(
                    R.drawable.ic_rect_round_black_curved
                )
                mBinding?.mcvView?.radius = 0f
                mBinding?.lytBlocker?.background = null
            }
            else -> {
                if (isSelected) {
                    context?.let { context ->
                        mBinding?.lytBlocker?.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_rect_round_black)
                    }
                    mBinding?.mcvView?.radius = 8f
                    context?.let { context ->
                        mBinding?.cvCroppedView?.background =
                            ContextCompat.getDrawable(context, R.drawable.ic_rect_round_black)
                    }
                } else {
                    mBinding?.lytBlocker?.background = null
                    mBinding?.mcvView?.radius = 0f
                    val isCropChecked =
                        mBinding?.btnCameraCrop?.isChecked ?: false
                    context?.let { context ->
                        mBinding?.cvCroppedView?.background = ContextCompat.getDrawable(
                            context,
                            if (isCropChecked) R.drawable.ic_rect_round
                            else R.drawable.ic_rect_round_black
                        )
                    }
                }
            }
        }

    }

    /**
     * Applies the mute state to the main player for the current mode and republishes it; image
     * screens are untouched. Collapsed always silences the main player. Expanded follows the saved
     * mute flag at the current stream volume, and a null flag leaves the volume as it is.
     */
    private fun setVideoControls() {
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            getMediaVolume()
            if (isCollapsed) {
                stickerViewModel.updateVideoMute(isVideoMute)
                stickerViewModel.updateMediaVolume(mediaVolume)
                mediaPlayer?.setVolume(0f, 0f)
            } else {
                stickerViewModel.isVideoMuted?.let {
                    if (it) {
                        mediaPlayer?.setVolume(0f, 0f)
                    } else {
                        mediaPlayer?.setVolume(mediaVolume, mediaVolume)
                    }
                }
                stickerViewModel.updateVideoMute(isVideoMute)
                stickerViewModel.updateMediaVolume(mediaVolume)
            }
            // Media controls on the action bar are hidden while collapsed.
            mBinding?.cvCameraAction?.hideMediaControls(isCollapsed)
        }
    }

    /**
     * A new stripes layout is inflated on each call and turned into a drawable. Every other case
     * sets the foreground to null, which removes any stripes.
     */
    private fun setCameraStripes(isShowStripes: Boolean) {
        val bindingStripes =
            LayoutCameraViewStripesBinding.inflate(LayoutInflater.from(context), null, false)

        var foregroundDrawable: Drawable? = null
        if (isShowStripes) {
            if (stickerViewModel.selectedOptionLiveData.value == PostDialogOptionEnum.STORY) {
                // Stripes are only drawn for stories
                foregroundDrawable = bindingStripes.root.createDrawableFromLayout(
                )
            }
        }

        mBinding?.ivPreview?.foreground = foregroundDrawable
    }

    /**
     * Saves the selections into stickerViewModel before exporting, replacing the saved sticker
     * list with the current one. Video shows the loader and exports with FFmpeg; image captures
     * the card.
     */
    private fun navigateToNextScreen() {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Image Preview"
        mBinding?.videoView?.foreground = null
        stickerAdapter.selectedAsset?.let {
            stickerViewModel.saveSelectedAsset(it)
        }
        stickerViewModel.saveCurrentImage(cropImage)
        stickerViewModel.removeAllStickers()
        stickerViewModel.addAllStickers(appliedStickerList)

        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            jalreriaViewModel.track(
               "click_cta",
            mapOf(
                "button_text" to "Take a video",
                "screen_name" to "Ask For Donations - Sticker Edit Screen"
            )
            )

            showLoader(true)
            shareVideo()

        } else {
            jalreriaViewModel.track("click_cta",
                mapOf(
                "button_text" to "Take a photo",
                "screen_name" to "Ask For Donations - Sticker Edit Screen"
            ))
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Image Preview",
                    "button_text" to if(MixpanelConstants.MP_CURRENT_CONTEXT == "Create_Update_Profile" || MixpanelConstants.MP_CURRENT_CONTEXT == "Create_Progress"){
                        "Update Image"
                     }else{
                         "Next"
                     },
                    "context" to MixpanelConstants.MP_CURRENT_CONTEXT))

            // Only the fragment's references to the filter views are cleared; the view model keeps
            // the asset saved above.
            previousLayout = null
            previousLayoutMain = null
            shareImage()
        }
    }

    /**
     * Over the bin: a 20 dp icon margin with the container pulled out by 22 dp. Otherwise 14 dp
     * and 16 dp.
     */
    private fun setBinIconSize(big: Boolean) {
        val dp = if (big) 20.dpToPx() else 14.dpToPx()
        val margin = (mBinding?.ivBin?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(dp, dp, dp, dp)
        }
        mBinding?.ivBin?.layoutParams = margin
        mBinding?.ivBin?.requestLayout()

        val negativeDp = if (big) (-22).dpToPx() else (-16).dpToPx()
        val binContainerMargin =
            (mBinding?.flBinContainer?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(negativeDp, negativeDp, negativeDp, negativeDp)
            }
        mBinding?.flBinContainer?.layoutParams = binContainerMargin
        mBinding?.flBinContainer?.requestLayout()
    }

    /**
     * Handles a tap in the asset list. A filter asset toggles the single dynamic filter overlay:
     * any shown filter is removed first, then a different filter is added to both layers, or the
     * same one stays off. Any other asset adds a new draggable sticker to both layers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleAssetClick(asset: MediaFileService.MobileAsset) {
        context?.let { ctx ->
            // Clicking on a filter asset from the list
            if (asset.type == "filter") {
                stickerAdapter.saveAssetSelection(asset)
                stickerViewModel.saveSelectedAsset(asset)

                // Update the filter immediately with the clicked asset
                val dynamicFilterView = DynamicFilterView(ctx, null)
                asset.dynamicFilterType?.let {
                    dynamicFilterView.tag = it
                    dynamicFilterView.updateFilter(
                        viewModel.getDisplayTextForDynamicFilter(
                            it, currentMember
                        ) {
                            this@StickerEditFragment.localiseString(it)
                        }, it, jalreriaViewModel
                    )
                }

                // Remove previous filter views if they exist
                if (previousLayoutMain != null && previousLayout != null) {
                    mBinding?.rlStickersCollapsed?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickersCollapsed?.removeView(it)
                            if (previousLayout?.parent != null) {
                                (previousLayout?.parent as ViewGroup).removeView(previousLayout)
                            }
                        }
                    }
                    mBinding?.rlStickers?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickers?.removeView(it)
                            if (previousLayoutMain?.parent != null) {
                                (previousLayoutMain?.parent as ViewGroup).removeView(
                                    previousLayoutMain
                                )
                            }
                        }
                    }
                    stickerViewModel.removeDynamicFilter()
                }

                // Check if the clicked filter is different from the current one
                if (dynamicFilterView.tag != previousLayoutMain?.tag) {
                    // Create new ImageViews for the collapsed and main views
                    val imageCollapsed = ImageView(requireContext())
                    val imageMain = ImageView(requireContext())
                    // Both images carry the filter type as their tag. Later code uses the tag to
                    // tell filter views from stickers and to compare filters.
                    imageCollapsed.tag = asset.dynamicFilterType
                    imageMain.tag = asset.dynamicFilterType

                    // Set bitmap and positions for collapsed and main views
                    if (parentCardWidth > 0 && parentCardHeight > 0) {
                        // Bitmaps need the card measured; before that, the images are added empty.
                        // Each layer gets its own bitmap of filterWidth by filterHeight, aligned
                        // to the parent bottom.
                        var bitmap = createBitmapFromView(
                            dynamicFilterView,
                            stickerViewModel.filterWidth(),
                            stickerViewModel.filterHeight()
                        )
                        var params = RelativeLayout.LayoutParams(
                            stickerViewModel.filterWidth(), stickerViewModel.filterHeight()
                        )
                        params.addRule(RelativeLayout.ALIGN_BOTTOM)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        imageCollapsed.layoutParams = params
                        imageCollapsed.setImageBitmap(bitmap)

                        bitmap = createBitmapFromView(
                            dynamicFilterView,
                            stickerViewModel.filterWidth(),
                            stickerViewModel.filterHeight()
                        )
                        params = RelativeLayout.LayoutParams(
                            stickerViewModel.filterWidth(), stickerViewModel.filterHeight()
                        )
                        params.addRule(RelativeLayout.ALIGN_BOTTOM)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        imageMain.layoutParams = params
                        imageMain.setImageBitmap(bitmap)
                    }

                    // Add new filter views to the layouts
                    mBinding?.rlStickersCollapsed?.addView(imageCollapsed)
                    mBinding?.rlStickersCollapsed?.requestLayout()
                    mBinding?.rlStickers?.addView(imageMain)
                    mBinding?.rlStickers?.requestLayout()

                    previousLayout = imageCollapsed
                    previousLayoutMain = imageMain
                    // Only the main-layer image is registered with the view model.
                    stickerViewModel.addDynamicFilter(imageMain)
                } else {
                    // The same filter was selected again, so remove it
                    previousLayoutMain?.let { previousLayoutMain ->
                        mBinding?.rlStickers?.children?.forEach {
                            if (it.tag == previousLayoutMain.tag) {
                                mBinding?.rlStickers?.removeView(it)
                                if (previousLayoutMain.parent != null) {
                                    (previousLayoutMain.parent as ViewGroup).removeView(
                                        previousLayoutMain
                                    )
                                }
                            }
                        }
                    }
                    previousLayout?.let { previousLayout ->
                        mBinding?.rlStickersCollapsed?.children?.forEach {
                            if (it.tag != null) {
                                mBinding?.rlStickersCollapsed?.removeView(it)
                                if (previousLayout.parent != null) {
                                    (previousLayout.parent as ViewGroup).removeView(previousLayout)
                                }
                            }
                        }
                    }
                    previousLayout = null
                    previousLayoutMain = null
                    stickerViewModel.removeDynamicFilter()
                }
            } else {
                // Handle sticker click
                val imageCollapsed = RotateZoomImageView(ctx)
                // Only the main-layer copy responds to touch; the collapsed copy is disabled and
                // gets no listener.
                val imageMain = RotateZoomImageView(ctx)
                // onImageViewTouch handles the bin feedback, and the listener returns
                // RotateZoomImageView.onTouch's result, so the sticker keeps its own move, zoom
                // and rotate handling.
                imageMain.setOnTouchListener { v, event ->
                    onImageViewTouch(v as RotateZoomImageView, event)
                    imageMain.onTouch(v, event)
                }
                imageCollapsed.isEnabled = false
                imageMain.isEnabled = true
                assetUrl = asset.imageUrl.toString()
                // Glide loads asynchronously, so both copies start empty and get the same drawable
                // when it is ready. Nothing happens when the load is cleared.
                Glide.with(ctx)
                    .load(asset.imageUrl)
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable?>?
                        ) {
                            imageCollapsed.setImageDrawable(resource)
                            imageMain.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                // Only the main copy is tracked in appliedStickerList and the view model. The
                // collapsed copy has no tag and is dropped when the preview expands.
                appliedStickerList.add(imageMain)
                stickerViewModel.addSticker(imageMain)
                mBinding?.rlStickersCollapsed?.addView(imageCollapsed)
                mBinding?.rlStickers?.addView(imageMain)
            }
        }
    }

    /**
     * Main-card counterpart of initCollapseVideoPlayer: openVideo runs once the TextureView has a
     * surface, and the player starts muted with the stream volume published.
     */
    private fun initVideoPlayer(data: String) {
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.run {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    val s = Surface(surfaceTexture)
                    mediaPlayer?.setSurface(s)
                    lifecycleScope.launch {
                        openVideo(data)
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    // stop() is called only while playing; release and nulling follow either way.
                    if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                    stickerAdapter.selectedAsset?.let { reloadDynamicFilter(it) }
                }
            }
        }
        // openVideo later replaces this listener with one that returns true.
        mediaPlayer?.setOnErrorListener { player, what, extra ->
            Timber.tag("MediaPlayerError").e("player: $player, What: $what, extra: $extra")
            false
        }
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        getMediaVolume()
        isVideoMute = true
        mediaPlayer?.setVolume(0f, 0f)
        stickerViewModel.updateMediaVolume(mediaVolume)
        stickerViewModel.updateVideoMute(isVideoMute)
    }

    /**
     * Prepares the main player asynchronously and loops it. On prepare, the view is fitted to the
     * video height, playback starts and the grey filter is reapplied from the view model. Its
     * error listener returns true, marking errors handled so no completion callback follows.
     * Volume is 0 when muted; otherwise it is the saved volume, or 0 while collapsed.
     */
    internal fun openVideo(data: String) {
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mediaPlayer?.setOnPreparedListener { mp ->
            // Set aspect ratio to fit the screen
            setFitToFillAspectRatio(mp, mp.videoWidth, mp.videoHeight)

            // Start playing the video
            mp.start()
            handleImageMonoChromeFilter(viewModel.filterState)
        }
        mediaPlayer?.setOnErrorListener { _, _, _ -> true }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
        if (stickerViewModel.isVideoMuted == true) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            stickerViewModel.savedMediaVolume?.toFloat()?.let {
                val newVolume = if (isCollapsed) 0F else it
                mediaPlayer?.setVolume(newVolume, newVolume)
            }
        }
    }

    /**
     * Same preparation for the compressed-card player, with its view fitted by
     * adjustVideoAspectRatio.
     */
    internal fun openCollapseVideo(path: String) {
        mediaPlayerCollapse?.run {
            setDataSource(path)
            setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            setOnPreparedListener { mediaPlayer ->
                val videoWidth = mediaPlayer.videoWidth
                val videoHeight = mediaPlayer.videoHeight
                adjustVideoAspectRatio(videoWidth, videoHeight)
                mediaPlayer.start()
            }
            setOnErrorListener { _, _, _ -> true }
            isLooping = true
            prepareAsync()
        }
        if (stickerViewModel.isVideoMuted == true) mediaPlayerCollapse?.setVolume(0f, 0f) else {
            // The main player stays silent while the view is collapsed
            stickerViewModel.savedMediaVolume?.toFloat()?.let { volume ->
                mediaPlayer?.setVolume(
                    if (isCollapsed) 0f else volume,
                    if (isCollapsed) 0f else volume,
                )
            }
        }
    }

    /**
     * Keeps the compressed video at its current height and sets the width from the frame ratio.
     * Example: height 540 and a 1080 x 1920 frame give 540 * 1080 / 1920 = 303 with integer
     * division. Zero or negative frame sizes leave the view unchanged.
     */
    private fun adjustVideoAspectRatio(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) return
        val videoAspectParams = mBinding?.videoViewCollapse?.layoutParams
        val displayHeight = mBinding?.videoViewCollapse?.height ?: 0
        videoAspectParams?.width = displayHeight * videoWidth / videoHeight
        videoAspectParams?.height = displayHeight
        mBinding?.videoViewCollapse?.layoutParams = videoAspectParams

    }

    /**
     * Sizes the main video view to the container height and the frame ratio, then gives the
     * sticker layer the same size so stickers line up with the picture. Example: container height
     * 1600 and a 720 x 1280 frame give width 1600 * 720 / 1280 = 900. The decoder size is stored
     * before the zero check, so FFmpeg scaling has it even when the layout step is skipped.
     */
    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        mp?.run {
            val containerWidth = mBinding?.videoView?.width
            val containerHeight = mBinding?.videoView?.height ?: 0

            val lp = mBinding?.videoView?.layoutParams

            this@StickerEditFragment.videoWidth = videoWidth
            this@StickerEditFragment.videoHeight = videoHeight
            // run is inline, so this return leaves the whole method.
            if (videoWidth <= 0 || videoHeight <= 0) return
            val displayHeight = containerHeight
            lp?.width = displayHeight * videoWidth / videoHeight
            lp?.height = displayHeight
            mBinding?.videoView?.layoutParams = lp

            originalVideoWidth = lp?.width ?: 0
            originalVideoHeight = lp?.height ?: 0

            val stickerWidthParams =
                mBinding?.rlStickers?.layoutParams
            stickerWidthParams?.width = lp?.width ?: 0
            stickerWidthParams?.height = lp?.height ?: 0
            mBinding?.rlStickers?.layoutParams = stickerWidthParams
            stickerAdapter.selectedAsset?.let { reloadDynamicFilter(it) }

        }
    }

    /**
     * Creates the movable crop image and loads the picture into ivPreview. The boundary view
     * widths are handed to the preview before loading. An empty data string loads ext_Bitmap
     * instead of a file path.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadImage() {
        lifecycleScope.launch {
            cropImage = RotateZoomImageView(mContext).also {
               it.setOnTouchListener { v, event ->
                    mBinding?.tvEditHelperText?.visibility = View.GONE
                    onImageViewTouch(v as RotateZoomImageView, event)
                    it.onTouch(v, event)
                }
            }
            val startWidth = mBinding?.vStartBoundary?.layoutParams?.width?.toFloat()
            val endWidth = mBinding?.vEndBoundary?.layoutParams?.width?.toFloat()
            mBinding?.ivPreview?.setBoundaryWidths(startWidth ?: 0f, endWidth ?: 0f)
            mBinding?.ivPreview?.let { mIvPreview ->
                Glide.with(mIvPreview)
                    .asBitmap()
                    .load(if (data.isEmpty()) ext_Bitmap else data)
                    .listener(LoadImageRequestListener(this@StickerEditFragment))
                    .into(mIvPreview)
            }
        }
    }

    /**
     * Marks cropImage so onImageViewTouch leaves it alone, sets the sticker layer width to the
     * preview width and expands with the saved stickers.
     */
    private fun updateImageToLayout() = run {
        cropImage?.isEnabled = true
        cropImage?.tag = "TAG_CROP_IMAGE"
        val rlStickerParams = mBinding?.rlStickers?.layoutParams
        rlStickerParams?.width = mBinding?.ivPreview?.width ?: 0
        mBinding?.rlStickers?.layoutParams = rlStickerParams
        showPreviewExpandedView(true)
    }

    /**
     * Exports the image. Stripes and the frame background are removed and stickers shown at full
     * opacity; the edit view is captured, cropped to the crop card, written as JPEG to a temp file
     * and handed to launchStickerShareFragment on localMainScope.
     */
    private fun shareImage() {
        setCameraStripes(false)
        enableStickerClick(true)
        mBinding?.cvCroppedView?.background = null
        lifecycleScope.launch {
            try {
                activity?.let { fragmentActivity ->
                    val mBitmap = fragmentActivity.getBitmapDraw(R.id.cl_edit_sticker_view)
                    mBitmap?.let { bitmap ->
                        val cropAreaX = mBinding?.cvCroppedView?.x?.toInt() ?: 0
                        val cropAreaY = mBinding?.cvCroppedView?.y?.toInt() ?: 0
                        val startPosY = mBinding?.cvCroppedView?.height?: 0
                        // x and y are clamped to 0 and the height to the bitmap height. Example: a
                        // card at y 0 with height 1800 on a 1700 px bitmap crops 1700 rows. A
                        // rectangle still outside the bitmap makes createBitmap throw; the catch
                        // only prints it and no navigation happens.
                        val croppedImage = (
                            cropImage(
                                originalBitmap = bitmap,
                                x = if(cropAreaX < 0) 0 else cropAreaX,
                                y = if(cropAreaY < 0) 0 else cropAreaY,
                                width = mBinding?.cvCroppedView?.width?: 0,
                                height = if(startPosY > bitmap.height) bitmap.height else startPosY
                            )
                        ).toJpegByteArray()
                        // A missing context gives an empty path, which is still passed on.
                        val filePath = context?.bitmapToTempFile(croppedImage) ?: ""
                        withContext(localMainScope) { launchStickerShareFragment(filePath) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns a sub-image of originalBitmap. Bitmap.createBitmap throws IllegalArgumentException
     * when the rectangle does not fit inside it.
     */
    private fun cropImage(originalBitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(originalBitmap, x, y, width, height)
    }

    /**
     * Builds the snapshot shown in the compressed preview. Stickers and the dynamic filter come
     * off the layers; then the edit view (image) or the sticker layer (video) is captured, the
     * image case is cropped to the card, and the result goes into ivStickerPreview. The filter
     * views are put back as live views over the snapshot, and the collapsed layer replaces the
     * main one.
     */
    private fun saveCurrentStickers() {
        lifecycleScope.launch {
            setCameraStripes(false)
            // Collapsed sticker copies are removed; the snapshot stands in for them.
            appliedStickerList.forEach {
                mBinding?.rlStickersCollapsed?.removeView(it)
            }
            mBinding?.rlStickersCollapsed?.children?.toList()?.forEach {
                if (it.tag == null) {
                    mBinding?.rlStickersCollapsed?.removeView(it)
                }
            }
            if (previousLayoutMain != null) {
                mBinding?.rlStickers?.children?.forEach {
                    if (it.tag != null) {
                        mBinding?.rlStickers?.removeView(it)
                        if (previousLayoutMain?.parent != null) {
                            (previousLayoutMain?.parent as ViewGroup).removeView(
                                previousLayoutMain
                            )
                        }
                    }
                }
            }

            context?.let {
                mBinding?.cvCroppedView?.background =
                    ContextCompat.getDrawable(it, R.drawable.ic_rect_round_black)
            }
            // Capture failures are printed and treated as no bitmap.
            val bitmap: Bitmap? = try {
                if (screen == StickerFragment.Screen.IMAGE.ordinal) {
                    activity?.getBitmapDraw(R.id.cl_edit_sticker_view)
                } else {
                    activity?.getBitmapDraw(R.id.rl_stickers)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Without a bitmap the coroutine stops here, leaving the layers' visibility and the
            // stripes unchanged.
            if (bitmap == null) {
                return@launch
            }

            // Same clamping as in shareImage.
            if (screen == StickerFragment.Screen.IMAGE.ordinal) {
                var startX = (mBinding?.cvCroppedView?.x?.toInt() ?: 0)
                var startY = (mBinding?.cvCroppedView?.y?.toInt() ?: 0)
                var finalHeight = (mBinding?.cvCroppedView?.height ?: 0)

                if (startX < 0) {
                    startX = 0
                }
                if (startY < 0) {
                    startY = 0
                }
                finalHeight = if (finalHeight > bitmap.height)
                    bitmap.height
                else
                    finalHeight

                val cropped = cropImage(
                    bitmap,
                    startX,
                    startY,
                    (mBinding?.cvCroppedView?.width ?: 0),
                    finalHeight
                )
                mBinding?.ivStickerPreview?.setImageBitmap(cropped)

                if (previousLayoutMain != null) {
                    mBinding?.rlStickers?.addView(previousLayoutMain)
                }
                if (previousLayout != null) {
                    // Each tagged collapsed child is swapped for previousLayout, which is detached
                    // from any parent first because a view can have only one.
                    mBinding?.rlStickersCollapsed?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickersCollapsed?.removeView(it)
                            if (previousLayout?.parent != null) {
                                (previousLayout?.parent as ViewGroup).removeView(previousLayout)
                            }
                            mBinding?.rlStickersCollapsed?.addView(previousLayout)
                        }
                    }
                }
            } else if (screen == StickerFragment.Screen.VIDEO.ordinal) {
                mBinding?.ivStickerPreview?.setImageBitmap(bitmap)

                if (previousLayoutMain != null) {
                    mBinding?.rlStickers?.addView(previousLayoutMain)
                }
                if (previousLayout != null) {
                    mBinding?.rlStickersCollapsed?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickersCollapsed?.removeView(it)
                            if (previousLayout?.parent != null) {
                                (previousLayout?.parent as ViewGroup).removeView(previousLayout)
                            }
                            mBinding?.rlStickersCollapsed?.addView(previousLayout)
                        }
                    }
                }
            }

            mBinding?.rlStickers?.visibility = View.GONE
            mBinding?.rlStickersCollapsed?.visibility = View.VISIBLE

            setCameraStripes(true)
        }
    }

    /**
     * Exports the video only when the sticker layer has children or the grey filter is on;
     * otherwise an alert asks for one. The layer is drawn into an ARGB_8888 bitmap and saved as
     * PNG, which keeps transparency, so the video shows through where there are no stickers.
     */
    private fun shareVideo() {
        lifecycleScope.launch {
            val mRelativeLayout = mBinding?.rlStickers ?: return@launch
            val isFilterApplied = mBinding?.btnFilter?.isChecked ?: false
            if ((mRelativeLayout.childCount != 0) || isFilterApplied) {
                // A layer not yet laid out cannot be drawn. Dismissing the alert goes home when a
                // donationId argument exists and back up one step otherwise.
                if (mRelativeLayout.width <= 0 || mRelativeLayout.height <= 0) {
                    withContext(localMainScope) {
                        showLoader(false)
                        MaterialDialog(requireContext()).show {
                            title(text = "Alert")
                            message(text = "Please try again after walking few steps")
                            positiveButton(text = "OK")
                            onDismiss {
                                if (requireArguments().getString("donationId") != null)
                                    findNavController().navigate(R.id.navigation_home)
                                else
                                    findNavController().navigateUp()
                            }
                        }
                    }
                    return@launch
                }

                val layoutScreenShot = Bitmap.createBitmap(
                    mRelativeLayout.width,
                    mRelativeLayout.height,
                    Bitmap.Config.ARGB_8888
                )
                mRelativeLayout.draw(Canvas(layoutScreenShot))
                val layoutImagePath =
                    context?.bitmapToTempFile(layoutScreenShot.toPngByteArray(), ".png")
                        ?: ""

                // The trailing space matters because the command appends -filter_complex directly
                // after this string.
                val watermarkBuilder = "-i $layoutImagePath "
                // Overlay the sticker layer on the video, turning the video grey when the filter is on
                val watermarkFilter = if (isFilterApplied)
                    "[1:v]scale=${videoWidth}:${videoHeight}[v1];[0:v]format=gray,scale=${videoWidth}:${videoHeight}[v0];[v0][v1]overlay=0:0"
                else
                    "[1:v]scale=${videoWidth}:${videoHeight}[v1];[0:v][v1]overlay=0:0"
                // Both streams are scaled to the decoder frame size. Example with a 720 x 1280
                // frame: [1:v]scale=720:1280[v1];[0:v][v1]overlay=0:0 lays the PNG over the full
                // frame from the top-left corner.
                saveVideoWithStickersOrMonochrome(watermarkBuilder, watermarkFilter)
            } else {
                withContext(localMainScope) {
                    showLoader(false)
                    MaterialDialog(requireContext()).show {
                        title(text = "Alert")
                        message(text = "Please add Sticker or use Filter to Share")
                        positiveButton(text = "OK")
                        onDismiss {
                            it.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs FFmpeg asynchronously with the source video and the sticker PNG as inputs. -y
     * overwrites the output, -r 30 sets 30 frames per second, -b 10M the bitrate, and -preset
     * ultrafast the fastest encoder preset. Only success navigates; the loader is hidden in every
     * case, and a failure shows nothing.
     */
    private fun saveVideoWithStickersOrMonochrome(imageUrl: String, position: String) {
        lifecycleScope.launch {
            val outputFileName = context?.createStickerVideoFile()?.absolutePath
            val commandStr = "-y -i ${this@StickerEditFragment.data} $imageUrl" +
                "-filter_complex $position -r 30 -b 10M -preset ultrafast $outputFileName"

            FFmpegKit.executeAsync(commandStr) { session ->
                val returnCode: ReturnCode = session.returnCode
                if (ReturnCode.isSuccess(returnCode)) {
                    showLoader(false)
                    launchStickerShareFragment(outputFileName ?: "")
                }
                showLoader(false)
            }
        }
    }

    /**
     * Routes the exported file path onward. Card size is reset to 0 so the next layout pass
     * measures afresh, players are released, and the preview's zoom and scroll are saved. With
     * IS_TAKE_PHOTO the path goes back to the calling screen or to profile image preview,
     * depending on the option; otherwise it goes to the text edit step.
     */
    private fun launchStickerShareFragment(data: String) {
        parentCardWidth = 0
        parentCardHeight = 0
        clearMediaPlayer()
        selectedZoom = mBinding?.ivPreview?.getCurrentZoom() ?: 0f
        selectedScrollPosition = mBinding?.ivPreview?.getCurrentScrollPosition()
        if (isTakePhoto) {
            when (stickerViewModel.selectedOptionLiveData.value) {
                // The path is set under CAMERA_DATA on the previous entry's SavedStateHandle, then
                // this screen is popped, so that entry can read it.
                PostDialogOptionEnum.GRV_CONTENT,
                PostDialogOptionEnum.BOTTOM_SHEET_CONTENT,
                PostDialogOptionEnum.CAROUSEL_IMAGE -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("CAMERA_DATA", data)
                    findNavController().popBackStack()
                    MixpanelConstants.MP_PREVIOUS_SCREEN = "Image Preview"
                }
                PostDialogOptionEnum.POSTER_IMAGE,
                PostDialogOptionEnum.FUNDRAISE_POSTER,
                PostDialogOptionEnum.MOGRESS_IMAGE -> {
                    // The screen that opened the camera reads "CAMERA_DATA" from its own entry, so
                    // the camera is popped first and the path set on the entry now current.
                    findNavController().popBackStack(R.id.stickerFragment, true)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("CAMERA_DATA", data)
                    MixpanelConstants.MP_PREVIOUS_SCREEN = "Image Preview"
                }
                else -> {
                    // The team flag is read again from arguments; isTeamImage comes from the same
                    // IS_TEAM_IMAGE key.
                    val bundle = Bundle().apply {
                        putBoolean("IS_TAKE_PHOTO", isTakePhoto)
                        putBoolean("IS_TEAM_IMAGE", arguments?.getBoolean("IS_TEAM_IMAGE") ?: false)
                        putString("DATA", data)
                        putString("PROFILE_IMAGE_URI", profileImageUriString)
                    }
                    findNavController().navigate(
                        R.id.action_stickerEditFragment_to_profileImagePreviewFragment,
                        bundle,
                        jalreriaActivity?.cameraNavOptions
                    )
                }
            }
        } else {
            // This method is also called from the FFmpeg completion callback; the text edit step
            // is launched on localMainScope.
            lifecycleScope.launch(localMainScope) {
                launchStickerEditText(data)
            }
        }
    }

    /**
     * Saturation 0 turns colours grey, and null removes the filter. Images get it as a colorFilter
     * on the preview and the crop image; videos get it through a layer paint.
     */
    private fun handleImageMonoChromeFilter(isMonochrome: Boolean) {
        val monoImageFilter: ColorMatrixColorFilter? = if (isMonochrome) {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            ColorMatrixColorFilter(colorMatrix)
        } else {
            null
        }
        if (screen == StickerFragment.Screen.IMAGE.ordinal) {
            mBinding?.ivPreview?.colorFilter = monoImageFilter
            cropImage?.colorFilter = monoImageFilter
        } else {
            // toggleMonochromeEffect clears the effect when its argument is true, so the value is
            // negated here: isMonochrome true applies grey.
            toggleMonochromeEffect(!isMonochrome)
        }
    }

    /**
     * true drops the layer and its paint; false draws both video views through a hardware layer
     * whose paint has a zero-saturation matrix.
     */
    private fun toggleMonochromeEffect(isMonochrome: Boolean) {
        if (isMonochrome) {
            mBinding?.videoView?.setLayerType(View.LAYER_TYPE_NONE, null)
            mBinding?.videoViewCollapse?.setLayerType(View.LAYER_TYPE_NONE, null)
        } else {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f) // 0 means grayscale

            val colorFilter = ColorMatrixColorFilter(colorMatrix)

            val paint = Paint()
            paint.colorFilter = colorFilter

            mBinding?.videoView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            mBinding?.videoViewCollapse?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * Builds a chip for a group with a fresh view id; checking it scrolls the list to that group's
     * position. Changes while isScrolling are ignored, and a real press blocks scroll-driven chip
     * clicks for 800 ms.
     */
    private fun createChip(group: StickerEditViewModel.Group): Chip? {

        // Inflated without a parent; stickerChip adds it to chipType.
        val chip = layoutInflater.inflate(R.layout.chip_edit_layout, null) as? Chip
        chip?.text = group.title
        chip?.id = View.generateViewId()
        chip?.setChipBackgroundColorResource(R.color.chip_background_color)
        chip?.setOnCheckedChangeListener { _, _ ->
            if (!isScrolling) {
                isChipClicked = true

                val groupPosition = stickerAdapter.getGroupPosition(group)
                smoothScrollToItem(groupPosition)

                chipHandler.removeCallbacksAndMessages(null)
                chipHandler.postDelayed({
                    isChipClicked = false
                }, 800)
            }
        }

        return chip
    }

    private fun smoothScrollToItem(position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller =
            StickerSmoothScroller(mContext)
        smoothScroller.targetPosition = position
        stickerLayoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Only the chip at selectedPosition starts checked, so a rebuilt row keeps the group last
     * scrolled to; chipList order matches viewModel.types. An exception is printed and leaves the
     * row partly built.
     */
    private fun stickerChip() {
        try {
            chipList.clear()
            viewModel.types.forEachIndexed { index, group ->
                val chip = createChip(group)

                chip?.isChecked = index == selectedPosition

                mBinding?.chipType?.addView(chip)
                chipList.add(chip)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Image: the width is set to WRAP_CONTENT and loading starts. Video: the preview and sticker
     * layer take originalVideoWidth, which stays 0 until setFitToFillAspectRatio has run.
     */
    private fun setImageAspectRatio() {
        val view =
            if (screen == StickerFragment.Screen.IMAGE.ordinal) mBinding?.ivPreview else mBinding?.videoView
        if (view != null) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            if (view is ImageView) {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                loadImage()
            } else {
                layoutParams.width = originalVideoWidth
                val stickerLayoutParams = mBinding?.rlStickers?.layoutParams
                stickerLayoutParams?.width = originalVideoWidth
                mBinding?.rlStickers?.layoutParams = stickerLayoutParams
            }
        }
    }

    // Dynamic stickers
    fun reloadDynamicFilter(asset: MediaFileService.MobileAsset) {
        // Rebuilds the dynamic filter images for the current layout; it runs on every video frame
        // and after the video is fitted. Any shown filter is removed first. If the asset's filter
        // type differs from the shown one, or nothing is shown, the references are cleared and
        // nothing is added, so this only refreshes an existing filter of the same type. Otherwise
        // new centred, bottom-aligned bitmaps go into each layer on the next post, and the main
        // one is registered in the view model.
        Timber.tag("Sticker").e("reloadDynamicFilter")
        if (mBinding?.rlStickers != null) {
            val mDynamicFilter = DynamicFilterView(mContext, null)
            asset.dynamicFilterType?.let {
                mDynamicFilter.tag = it
                mDynamicFilter.updateFilter(
                    viewModel.getDisplayTextForDynamicFilter(it, currentMember, StickerEditLocaliseFunction(this@StickerEditFragment)),
                    it,
                    jalreriaViewModel
                )
            }

            if (previousLayoutMain != null) {
                mBinding?.rlStickers?.removeView(previousLayoutMain)
                mBinding?.rlStickersCollapsed?.removeView(previousLayout)
                stickerViewModel.removeDynamicFilter()
            }

            if (mDynamicFilter.tag != previousLayoutMain?.tag || previousLayoutMain?.tag == null) {
                previousLayout = null
                previousLayoutMain = null
                stickerViewModel.removeDynamicFilter()
                return
            } else {
                val newTempStickerView = ImageView(requireContext())
                val newTempStickerViewMain = ImageView(requireContext())
                newTempStickerView.tag = asset.dynamicFilterType
                newTempStickerViewMain.tag = asset.dynamicFilterType
                // Bitmaps are made only once the card size is known.
                if (parentCardWidth > 0 && parentCardHeight > 0) {
                    var bitmap = createBitmapFromView(
                        mDynamicFilter,
                        stickerViewModel.filterWidth(),
                        stickerViewModel.filterHeight()
                    )
                    var bitmapWidth = stickerViewModel.filterWidth()
                    var bitmapHeight = stickerViewModel.filterHeight()
                    var params = RelativeLayout.LayoutParams(
                        bitmapWidth,
                        bitmapHeight
                    )
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    newTempStickerView.layoutParams = params
                    newTempStickerView.setImageBitmap(bitmap)

                    bitmap = createBitmapFromView(
                        mDynamicFilter,
                        stickerViewModel.filterWidth(),
                        stickerViewModel.filterHeight()
                    )
                    bitmapWidth = stickerViewModel.filterWidth()
                    bitmapHeight = stickerViewModel.filterHeight()
                    params = RelativeLayout.LayoutParams(
                        bitmapWidth,
                        bitmapHeight
                    )
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    newTempStickerViewMain.layoutParams = params
                    newTempStickerViewMain.setImageBitmap(bitmap)
                }

                mBinding?.rlStickers?.removeView(previousLayoutMain)
                mBinding?.rlStickersCollapsed?.removeView(previousLayout)
                // Added through post, so the views join the layers only after the current
                // main-thread message, such as a frame callback, has finished.
                mBinding?.rlStickers?.post {
                    mBinding?.rlStickers?.addView(newTempStickerViewMain)
                }
                mBinding?.rlStickersCollapsed?.post {
                    mBinding?.rlStickersCollapsed?.addView(newTempStickerView)
                }

                stickerViewModel.addDynamicFilter(newTempStickerViewMain)

                previousLayout = newTempStickerView
                previousLayoutMain = newTempStickerViewMain
            }
        }
    }

    /**
     * Both this and onDestroy clear the players; the second call finds null fields and does
     * nothing.
     */
    override fun onDestroyView() {
        clearMediaPlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        clearMediaPlayer()
        super.onDestroy()
    }

    /**
     * Failures from stopping or releasing a player in the wrong state are caught and printed.
     */
    private fun clearMediaPlayer() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayerCollapse?.stop()
            mediaPlayerCollapse?.release()
            mediaPlayerCollapse = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.MUTE_UNMUTE_VIDEO -> updateMediaVolume()
            // Play/pause acts on the main player only.
            CameraActionBarView.CameraActionType.PLAY_PAUSE_VIDEO -> {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                } else {
                    mediaPlayer?.start()
                }
            }

            CameraActionBarView.CameraActionType.BACK -> backButtonActionWithAlert()
            // Close forgets the saved mute and volume before asking for confirmation.
            CameraActionBarView.CameraActionType.CLOSE -> {
                stickerViewModel.clearSavedMediaControls()
                closeButtonAction()
            }

            else -> {}
        }
    }

    /**
     * Asks before leaving; for the poster, fundraise poster, profile and team image options the
     * text speaks of discarding media. Confirming pops back past posterFragment,
     * fundraisingGenFragment or stickerFragment inclusive, calls setBlackStatusBar(false) and
     * clears all stickers. Cancel does nothing.
     */
    private fun closeButtonAction() {
        val isMedia = stickerViewModel.selectedOptionLiveData.value in listOf(
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE
        )
        showAlert(
            localiseString(R.string.localize_are_you_sure),
            when {
                isMedia -> localiseString(R.string.media_discard_alert_description)
                else -> localiseString(R.string.camera_exit_alert_message)
            },
            when {
                isMedia -> localiseString(R.string.media_discard_changes)
                else -> localiseString(R.string.camera_exit_alert_yes_option)
            },
            localiseString(R.string.localise_cancel),
            object : DialogCallback {

                override fun leftButtonCallBack() {
                }

                override fun rightButtonCallBack() {
                    when (stickerViewModel.selectedOptionLiveData.value) {
                        PostDialogOptionEnum.POSTER_IMAGE -> findNavController().popBackStack(
                            R.id.posterFragment, true
                        )

                        PostDialogOptionEnum.FUNDRAISE_POSTER -> findNavController().popBackStack(
                            R.id.fundraisingGenFragment, true
                        )

                        else -> findNavController().popBackStack(
                            R.id.stickerFragment, true
                        )
                    }
                    jalreriaActivity?.setBlackStatusBar(false)
                    stickerViewModel.clearAllStickers()
                }
            })
    }

    /**
     * Used by the back press and by the bar's back action. Confirming pops only this screen and
     * clears stickers and saved media controls. The message depends on the option and on image
     * versus video.
     */
    private fun backButtonActionWithAlert() {
        val isMedia = stickerViewModel.selectedOptionLiveData.value in listOf(
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE
        )
        showAlert(
            localiseString(R.string.localize_are_you_sure),
            when {
                isMedia -> localiseString(R.string.media_discard_alert_description)
                screen == StickerFragment.Screen.IMAGE.ordinal -> localiseString(R.string.camera_image_will_be_deleted)
                else -> localiseString(R.string.camera_video_will_be_deleted)

            },
            when {
                isMedia -> localiseString(R.string.media_discard_changes)
                else -> localiseString(R.string.localise_ok)
            },
            localiseString(R.string.localise_cancel),
            object : DialogCallback {
                override fun rightButtonCallBack() {
                    findNavController().popBackStack()
                    stickerViewModel.clearAllStickers()
                    stickerViewModel.clearSavedMediaControls()
                }

                override fun leftButtonCallBack() {
                }
            })
    }

    /**
     * On change of button click
     *
     */
    private fun updateMediaVolume() {

        // When unmuting, the volume read by the last getMediaVolume is applied. When muting, the
        // current volume is read first and 0 is applied; the published volume is the applied one.
        // Example: muted with the stream at 7 of 15, a tap applies about 0.47 and sets isVideoMute
        // to false.
        if (!isVideoMute)
            getMediaVolume()
        val volume = if (isVideoMute) mediaVolume
        else 0f
        mediaPlayer?.setVolume(volume, volume)
        isVideoMute = !isVideoMute
        stickerViewModel.updateVideoMute(isVideoMute)
        stickerViewModel.updateMediaVolume(volume)
    }

    /**
     * Getting value of audio
     *
     */
    private fun getMediaVolume() {
        // Example: stream volume 7 of a maximum of 15 gives 7 / 15 ≈ 0.47; the float conversion
        // keeps the fraction.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        mediaVolume = currentVolume.toFloat() / maxVolume
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Starts the screen-time timer and stores the properties for endTrackScreenTimeEvent to send
     * on pause.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val event = JSONObject()
        event.put("screen_name", "Image Preview")
        event.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        event.put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
        // Locale.US keeps the digits and the pattern fixed whatever the device language; Z writes
        // the zone offset, such as +0530.
        event.put(
            "view_date",
            SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
                    )
                    .format(Date())
        )
        jalreriaViewModel.properties = event
    }

    private fun endTrackScreenTimeEvent() {
        // Nothing is sent when no properties were stored.
        jalreriaViewModel.properties?.let { moveMemberProperties ->
            jalreriaViewModel.endScreenTimeEvent(moveMemberProperties)

        }
    }

    /**
     * RecyclerView adapter of assets whose items call itemClickListener with the bound asset.
     */
    class Adapter(
        private val itemClickListener: (MobileAsset) -> Unit
    ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private var mutableAssets: MutableList<MobileAsset> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterStickerInnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding, itemClickListener)
        }

        override fun getItemCount(): Int = mutableAssets.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mutableAssets[position])
        }

        class ViewHolder(
            private val binding: AdapterStickerInnerItemBinding,
            private val clickListener: (MobileAsset) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            private val requestManager: RequestManager = Glide.with(binding.root)
            private var asset: MobileAsset? = null
            fun bind(asset: MobileAsset) {
                this.asset = asset
                // Clearing first stops a request from an earlier binding from landing in this
                // recycled view.
                requestManager.clear(binding.imageView)
                when (asset.type) {
                    "filter" -> {
                        // Filter assets show a local drawable for their type; all other assets
                        // load iconUrl.
                        requestManager.load(asset.dynamicFilterType?.localDrawableId())
                            .into(binding.imageView)
                    }

                    else -> requestManager.load(asset.iconUrl).into(binding.imageView)
                }
            }

            init {
                binding.imageView.setOnClickListener {
                    // Taps before the first bind have no asset and are ignored.
                    clickListener(asset ?: return@setOnClickListener)
                }
            }
        }
    }
}
