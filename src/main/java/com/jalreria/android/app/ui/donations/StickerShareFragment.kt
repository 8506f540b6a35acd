/*
 * Shows a finished sticker, poster image or video and offers several ways to share it: posting to
 * the member's own feed or team feed, sending it to the Facebook or Instagram story composer,
 * saving it to public storage, and copying the post text or a link. The arguments "DATA",
 * "SCREEN_TYPE", "RATIO_TYPE", "SOURCE_SCREEN" and "POST_TEXT" drive the screen. initView reads
 * them in onViewCreated, picks an image or video preview and sizes the layout from the option held
 * in the activity-scoped StickerViewModel. A feed post is a round trip: a tap sets an in-progress
 * flag and shows a loader, and the observers from listenFeedPostAPIEvent act only while that flag
 * is set, then clear it and switch the row to its success or failure state. Saving an image writes
 * the bytes captured by the Glide preview load, and the video length read by the preview player
 * decides whether a video upload may start.
 */
package com.jalreria.android.app.ui.donations

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.target.ImageViewTarget
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentStickerShareBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView.CameraActionType
import com.jalreria.android.app.ui.donations.StickerEditFragment.AspectRatio
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.copyVideoToLocal
import com.jalreria.android.app.utils.createVideoFile
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.generateTimestampString
import com.jalreria.android.app.utils.getColorFromRes
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.utils.pxToDp
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.toDp
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Share screen reached after a sticker or poster is made. The two completed flags below are set to
 * true once and are never cleared while this instance lives, so the share buttons change role for
 * the rest of the screen's life.
 */
class StickerShareFragment : BaseDonationFragment() {
    /**
     * Assigned in onCreateView; every view access in this class goes through ?. on it.
     */
    private var mBinding: FragmentStickerShareBinding? = null
    /**
     * JPEG bytes, at quality 100, of the last bitmap Glide delivered to either preview. saveBitmap
     * writes exactly these bytes, so they stay null until a preview load has completed.
     */
    var decodedBytes: ByteArray? = null
    /**
     * Once true, tapping the personal-feed button navigates to the feed instead of posting again;
     * set only in setMoSpacePostCompletedView.
     */
    private var isShareToMoSpaceCompleted: Boolean = false
    /**
     * Team counterpart of the flag above; set only in setTeamSpacePostCompletedView.
     */
    private var isShareToTeamSpaceCompleted: Boolean = false

    /**
     * Activity scope shares this instance with the rest of the sticker flow:
     * selectedOptionLiveData drives the layout here, and clearAllStickers empties it when the flow
     * is left.
     */
    private val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }
    /**
     * Fragment-scoped; starts the image and video feed uploads and exposes the postFeedLiveData
     * and postTeamFeedLiveData results observed below.
     */
    private val viewModel: PostToYourMoViewModel by viewModels {
        graph.postToYourMoViewModelFactory()
    }
    /**
     * Activity-scoped so that the feed filter set in navigateToMoSpacePost is seen by the news
     * feed screen; it also builds the link copied by copyShareLink.
     */
    private val streamViewModel: GetStreamViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.streamViewModelFactory()
    }
    /**
     * Path of the media file from "DATA". The same path is the Glide source, the MediaPlayer
     * source, the upload file and the file shared to other apps.
     */
    private var data: String = ""
    /**
     * Ordinal compared against both StickerFragment.Screen and PosterShareFragment.Poster ordinals
     * to tell video from image.
     */
    private var screen: Int = 0
    /**
     * Video length in milliseconds, written by the preview player's prepared callback. It stays 0
     * for images, or while the video is not yet prepared, and 0 passes the length check in the
     * share methods.
     */
    private var duration: Int = 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * AspectRatio ordinal from "RATIO_TYPE"; initImageRatio turns it into a crop mode and a
     * dimension ratio.
     */
    private var ratio: Int = 0
    /**
     * True from the tap on the personal-feed button until its result arrives; both the loader and
     * the result observer check it.
     */
    private var isApiCallInProgress: Boolean = false
    /**
     * Same guard for the team-feed post and its observer.
     */
    private var isTeamApiCallInProgress: Boolean = false
    private var sourceScreen: String? = null
    /**
     * Captured in onAttach and used for colours, temp video files and media scanning, including
     * inside animation and FFmpeg callbacks.
     */
    lateinit var mContext: Context

    /**
     * Inflates the binding, hands it the shared stickerViewModel for layout binding expressions
     * and ties bound LiveData to the view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            FragmentStickerShareBinding.inflate(inflater, container, false).apply {
                this.stickerViewModel = this@StickerShareFragment.stickerViewModel
                lifecycleOwner = viewLifecycleOwner
            }
        return mBinding?.root
    }

    /**
     * Sends the screen-view event on every start, so coming back from another app, for example
     * after a story share, logs it again.
     */
    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "Ask For Donations - Sticker Share Screen",
                "screen_class" to StickerShareFragment::class.java.simpleName
            )
        )
    }


    /**
     * initView reads the arguments and wires every button. The result observers are then attached
     * to viewLifecycleOwner, so each new view gets a fresh pair.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        listenFeedPostAPIEvent()
    }

    /**
     * Starts the screen-time event that onPause closes, so each visible stretch is timed
     * separately.
     */
    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    /**
     * Keeps the context for later callbacks that run without a direct view reference.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Builds the whole screen from the arguments. The calls run in this order: preview, texts,
     * listeners, action bar, post layout, sizing, loader reset.
     */
    private fun initView() {
        // A missing "DATA" becomes an empty path, which later turns into File("") for uploads and
        // saves.
        data = arguments?.getString("DATA") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the ?: fallback applies only when
        // arguments itself is null.
        ratio = arguments?.getInt("RATIO_TYPE") ?: AspectRatio.ORIGINAL.ordinal
        sourceScreen = arguments?.getString("SOURCE_SCREEN")
        // As with ratio, a missing "SCREEN_TYPE" key yields 0 rather than the fallback.
        screen = arguments?.getInt("SCREEN_TYPE") ?: AspectRatio.ORIGINAL.ordinal

        // Seeds the view model's share text from "POST_TEXT" before any post call can read it.
        viewModel.shareTextMutableLiveData.value =
            arguments?.getString("POST_TEXT") ?: ""

        // Video gets a TextureView player; every other screen type gets the two Glide image
        // previews.
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            handleVideo(data)
        } else {
            handleImage()
        }

        localiseText()
        setButtonListeners()
        setCustomActionBar()
        handlePreviewMediaAndText()

        // Available width is the screen width minus 40 dp of padding, in pixels.
        val context = requireActivity()
        val screenWidth = context.getScreenWidth()
        val padding = 40.dpToPx()
        val width = (screenWidth - padding)

        // The fraction depends on the chosen post format; formats other than the three listed, or
        // no choice at all, use half the width.
        val widthPercent = when (stickerViewModel.selectedOptionLiveData.value) {
            PostDialogOptionEnum.STORY -> 0.25f
            PostDialogOptionEnum.SOCIAL_POST -> 0.36f
            PostDialogOptionEnum.SQUARE_POST -> 0.44f
            else -> 0.5f
        }

        // Example: 960 px of width with SOCIAL_POST gives 960 × 0.36 = 345.6, truncated to 345 px
        // before pxToDp converts it.
        val newHeight = (width * widthPercent).toInt().pxToDp()
        stickerViewModel.updateHeightBasedOnWidth(newHeight)

        // Both share rows start idle: loaders and loading texts hidden, buttons shown.
        mBinding?.let {
            it.loaderIndicator.visibility = View.GONE
            it.textShareMoSpaceLoading.visibility = View.GONE
            it.btnShareToMoSpace.visibility = View.VISIBLE
            // The loader GIF is loaded now, while hidden, so showing the indicator later needs no
            // new request; clear drops any earlier request on the same view.
            Glide.with(it.loaderIndicator).clear(it.loaderIndicator)
            Glide.with(it.loaderIndicator).asGif().load(R.drawable.profile_loader)
                .into(it.loaderIndicator)

            it.loaderIndicatorTeam.visibility = View.GONE
            it.textShareTeamSpaceLoading.visibility = View.GONE
            it.btnShareToTeam.visibility = View.VISIBLE
            Glide.with(it.loaderIndicatorTeam).clear(it.loaderIndicatorTeam)
            Glide.with(it.loaderIndicatorTeam).asGif().load(R.drawable.profile_loader)
                .into(it.loaderIndicatorTeam)

            // The team row and its divider exist only for a member whose team is set.
            it.clShareTeamSpace.visibility = if (currentMember?.team != null) View.VISIBLE
            else View.GONE
            it.viewDivider2.visibility = if (currentMember?.team != null) View.VISIBLE
            else View.GONE
        }
        // Runs last so the poster sizes override any size set earlier in initView.
        setImageWidth()
    }

    /**
     * Only the two poster sources get square previews at 80% of the screen width minus a margin
     * (60 or 80). Example: 1000 px left after the margin gives 800 × 800 previews. Card corners
     * and shadows are removed, and other sources keep their layout sizes.
     */
    private fun setImageWidth() {
        if (sourceScreen == "SCREEN_POSTER") {
            val width = (jalreriaActivity?.getScreenWidth() ?: 0) - 60.toDp
            val actualWidth = width * 0.8
            mBinding?.ivPreview?.layoutParams?.width = actualWidth.toInt()
            mBinding?.ivPreview?.layoutParams?.height = actualWidth.toInt()
            mBinding?.ivPreview?.requestLayout()
            mBinding?.ivPreviewPostMedia?.layoutParams?.width = actualWidth.toInt()
            mBinding?.ivPreviewPostMedia?.layoutParams?.height = actualWidth.toInt()
            mBinding?.ivPreviewPostMedia?.requestLayout()
            mBinding?.cvPreview?.radius = 0f
            mBinding?.cvPreview?.elevation = 0f
            mBinding?.cvPreviewPostMedia?.radius = 0f
            mBinding?.cvPreviewPostMedia?.elevation = 0f
        } else if (sourceScreen == "SCREEN_FUND_POSTER") {
            val width = (jalreriaActivity?.getScreenWidth() ?: 0) - 80.toDp
            val actualWidth = width * 0.8
            mBinding?.ivPreview?.layoutParams?.width = actualWidth.toInt()
            mBinding?.ivPreview?.layoutParams?.height = actualWidth.toInt()
            mBinding?.ivPreview?.requestLayout()
            mBinding?.ivPreviewPostMedia?.layoutParams?.width = actualWidth.toInt()
            mBinding?.ivPreviewPostMedia?.layoutParams?.height = actualWidth.toInt()
            mBinding?.ivPreviewPostMedia?.requestLayout()
            mBinding?.cvPreview?.radius = 0f
            mBinding?.cvPreview?.elevation = 0f
            mBinding?.cvPreviewPostMedia?.radius = 0f
            mBinding?.cvPreviewPostMedia?.elevation = 0f
        }
    }

    /**
     * Switches between the post layout, with a guideline and text, and the plain layout. isPost is
     * true for exactly the three options that also yield a guide percent, so the download and copy
     * rows appear only together with the post layout.
     */
    private fun handlePreviewMediaAndText() {
        val selectedOption = stickerViewModel.selectedOptionLiveData.value
        val ratio = when (selectedOption) {
            PostDialogOptionEnum.STORY -> 0.25f
            PostDialogOptionEnum.SOCIAL_POST -> 0.36f
            PostDialogOptionEnum.SQUARE_POST -> 0.44f
            else -> null
        }
        val isPost =
            PostDialogOptionEnum.STORY == selectedOption || PostDialogOptionEnum.SOCIAL_POST == selectedOption
                    || PostDialogOptionEnum.SQUARE_POST == selectedOption

        mBinding?.apply {
            clDownloadMedia.visibility = if (isPost) View.VISIBLE else View.GONE
            viewDivider9.visibility = if (isPost) View.VISIBLE else View.GONE
            btnCopyText.visibility = if (isPost) View.VISIBLE else View.GONE
            viewDivider8.visibility = if (isPost) View.VISIBLE else View.GONE
            btnCopyLink.visibility = if (isPost) View.VISIBLE else View.GONE
            viewDivider7.visibility = if (isPost) View.VISIBLE else View.GONE
        }
        if (ratio != null) {
            setPostLayoutVisibility(true)
            // SOCIAL_POST allows 4 lines of post text; STORY and SQUARE_POST allow 6.
            handleText(
                if (selectedOption == PostDialogOptionEnum.SOCIAL_POST) 4 else 6,
                ratio
            )
        } else {
            setPostLayoutVisibility(false)
        }
    }

    /**
     * Shows "POST_TEXT" clipped to linesCount lines with an ellipsis, then moves the guideline to
     * ratio.
     */
    private fun handleText(linesCount: Int, ratio: Float) {
        val text = arguments?.getString("POST_TEXT")
        mBinding?.tvText?.apply {
            this.text = text
            maxLines = linesCount
            this.ellipsize = TextUtils.TruncateAt.END
        }

        // Empty or missing text hides the copy-text row and its divider, overriding the visibility
        // handleText's caller gave btnCopyText and viewDivider8.
        if (text.isNullOrEmpty()) {
            mBinding?.apply {
                btnCopyText.visibility = View.GONE
                clCopyText.visibility = View.GONE
                viewDivider8.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                btnCopyText.visibility = View.VISIBLE
                clCopyText.visibility = View.VISIBLE
                viewDivider8.visibility = View.VISIBLE
            }
        }

        updateLayout(ratio)
    }

    /**
     * Restores the download button after the success message has faded.
     */
    private fun resetDownloadView() {
        mBinding?.apply {
            btnDownloadMedia.visibility = View.VISIBLE
            textDownloadSuccess.visibility = View.GONE
        }
    }

    /**
     * Final state of the personal row after a successful post. The flag makes the next tap
     * navigate, and the button is greyed and loses its drawables while "view post" appears.
     */
    private fun setMoSpacePostCompletedView() {
        isShareToMoSpaceCompleted = true
        mBinding?.apply {
            loaderIndicator.visibility = View.GONE
            textShareMoSpaceLoading.visibility = View.GONE
            textPostedMoSpaceSuccess.visibility = View.GONE
            btnShareToMoSpace.visibility = View.VISIBLE
            btnViewMoSpacePost.visibility = View.VISIBLE

            btnShareToMoSpace.setTextColor(mContext.getColorFromRes(R.color.no_data_message_color))
            btnShareToMoSpace.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * clPostAndText and clPost are shown exclusively; the download button goes with the post
     * layout.
     */
    private fun setPostLayoutVisibility(isShowPost: Boolean) {
        mBinding?.clPostAndText?.visibility = if (isShowPost) View.VISIBLE else View.GONE
        mBinding?.clPost?.visibility = if (isShowPost) View.GONE else View.VISIBLE
        mBinding?.btnDownloadMedia?.visibility = if (isShowPost) View.VISIBLE else View.GONE
    }

    /**
     * Shows the success text and fades it out over 1500 ms. The completed view, with its flag, is
     * applied only when the fade ends, so a tap during the fade still counts as "not completed".
     */
    private fun setPostToMoSpaceSuccess() {
        mBinding?.textPostedMoSpaceSuccess?.apply {
            visibility = View.VISIBLE
            val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
            fadeOut.duration = 1500
            fadeOut.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    setMoSpacePostCompletedView()
                }
            })
            fadeOut.start()
        }
    }

    /**
     * Returns the chosen row to its idle state: button visible, loaders, loading text and success
     * text hidden. isTeamApi comes from the second value of the result pair.
     */
    private fun setPostToNewsFeedFailed(isTeamApi: Boolean) {
        if (isTeamApi) {
            mBinding?.apply {
                btnShareToTeam.visibility = View.VISIBLE
                btnViewTeamSpacePost.visibility = View.GONE
                loaderIndicatorTeam.visibility = View.GONE
                textShareTeamSpaceLoading.visibility = View.GONE
                textPostedTeamSpaceSuccess.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                btnShareToMoSpace.visibility = View.VISIBLE
                btnViewMoSpacePost.visibility = View.GONE
                loaderIndicator.visibility = View.GONE
                textShareMoSpaceLoading.visibility = View.GONE
                textPostedMoSpaceSuccess.visibility = View.GONE
            }
        }
    }

    /**
     * Team version of the success fade; the team completed state is applied when the 1500 ms fade
     * ends.
     */
    private fun setPostToTeamSpaceSuccess() {
        mBinding?.textPostedTeamSpaceSuccess?.apply {
            visibility = View.VISIBLE
            val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
            fadeOut.duration = 1500
            fadeOut.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    setTeamSpacePostCompletedView()
                }
            })
            fadeOut.start()
        }
    }

    /**
     * Final state of the team row; same steps as the personal row, with the team flag and views.
     */
    private fun setTeamSpacePostCompletedView() {
        isShareToTeamSpaceCompleted = true
        mBinding?.apply {
            loaderIndicatorTeam.visibility = View.GONE
            textShareTeamSpaceLoading.visibility = View.GONE
            textPostedTeamSpaceSuccess.visibility = View.GONE
            btnShareToTeam.visibility = View.VISIBLE
            btnViewTeamSpacePost.visibility = View.VISIBLE

            btnShareToTeam.setTextColor(mContext.getColorFromRes(R.color.no_data_message_color))
            btnShareToTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * The button turns INVISIBLE rather than GONE so it keeps its space and the row does not shift
     * while the loader shows.
     */
    private fun showDownloadLoading() {
        mBinding?.apply {
            btnDownloadMedia.visibility = View.INVISIBLE
            loaderIndicatorDownload.visibility = View.VISIBLE
            textDownloadLoading.visibility = View.VISIBLE
            textDownloadSuccess.visibility = View.GONE

            Glide.with(loaderIndicatorDownload).clear(loaderIndicatorDownload)
            Glide.with(loaderIndicatorDownload).asGif().load(R.drawable.profile_loader)
                .into(loaderIndicatorDownload)
        }
    }

    /**
     * The success text stays for 500 ms, then fades for 1500 ms; resetDownloadView brings the
     * button back about 2 seconds after the save.
     */
    private fun showDownloadSuccess() {
        mBinding?.apply {
            loaderIndicatorDownload.visibility = View.GONE
            textDownloadLoading.visibility = View.GONE
            textDownloadSuccess.visibility = View.VISIBLE

            val fadeOut = ObjectAnimator.ofFloat(textDownloadSuccess, "alpha", 1f, 0f)
            fadeOut.duration = 1500
            fadeOut.startDelay = 500
            fadeOut.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    resetDownloadView()
                }
            })
            fadeOut.start()
        }
    }

    /**
     * Acts only while isApiCallInProgress is set, so callers set the flag before show(true) and
     * call show(false) before clearing it. Hiding does not bring the button back; the success or
     * failure handler does that.
     */
    private fun showShareMoSpaceLoader(show: Boolean) {
        if (isApiCallInProgress) {
            mBinding?.textShareMoSpaceLoading?.visibility =
                if (show) View.VISIBLE else View.GONE
            mBinding?.loaderIndicator?.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                mBinding?.btnShareToMoSpace?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Team counterpart; gated by isTeamApiCallInProgress in the same way.
     */
    private fun showShareTeamSpaceLoader(show: Boolean) {
        if (isTeamApiCallInProgress) {
            mBinding?.textShareTeamSpaceLoading?.visibility =
                if (show) View.VISIBLE else View.GONE
            mBinding?.loaderIndicatorTeam?.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                mBinding?.btnShareToTeam?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Puts the action bar in share mode and sends its BACK and CLOSE events to
     * cameraActionBarActions.
     */
    private fun setCustomActionBar() {
        mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel)
        mBinding?.cvCameraAction?.setShareView()
        mBinding?.cvCameraAction?.eventListener = {
            cameraActionBarActions(it)
        }
    }

    /**
     * Passes every text-bearing view to the localiser in one call.
     */
    private fun localiseText() {
        mBinding?.let {
            jalreriaViewModel.localiseViews(
                it.btnShareToMoSpace,
                it.btnShareToTeam,
                it.btnShareInstagram,
                it.btnShareFacebook,
                it.btnShareElse,
                it.textShareMoSpaceLoading,
                it.btnViewMoSpacePost,
                it.textPostedMoSpaceSuccess,
                it.textShareTeamSpaceLoading,
                it.btnViewTeamSpacePost,
                it.textPostedTeamSpaceSuccess,
                it.btnDownloadMedia,
                it.tvTitle,
                it.textDownloadSuccess,
                it.textDownloadLoading,
                it.btnCopyText,
                it.textCopySuccess,
                it.btnCopyLink,
                it.linkCopySuccess
            )
        }
    }

    /**
     * Each result is a pair: first is success, second is passed on as the team flag. LiveData
     * hands its latest value to a newly attached observer, so the in-progress check keeps an old
     * result from being replayed as a new one. The member is reloaded after every finished
     * attempt, whether it failed or not.
     */
    private fun listenFeedPostAPIEvent() {
        viewModel.postFeedLiveData.observe(viewLifecycleOwner) {
            if (isApiCallInProgress) {
                showShareMoSpaceLoader(false)
                isApiCallInProgress = false
                if (!it.first) {
                    showSnackbarError(localiseString(R.string.localise_donation_sticker_post_failed))
                    setPostToNewsFeedFailed(it.second)
                } else {
                    setPostToMoSpaceSuccess()
                }
                jalreriaViewModel.reloadCurrentMember()
            }
        }

        viewModel.postTeamFeedLiveData.observe(viewLifecycleOwner) {
            if (isTeamApiCallInProgress) {
                showShareTeamSpaceLoader(false)
                isTeamApiCallInProgress = false
                if (!it.first) {
                    showSnackbarError(localiseString(R.string.localise_donation_sticker_post_failed))
                    setPostToNewsFeedFailed(it.second)
                } else {
                    setPostToTeamSpaceSuccess()
                }
                jalreriaViewModel.reloadCurrentMember()
            }
        }
    }

    /**
     * Wires every button. Before acting, the share buttons send a generic click event and an
     * analytics event whose context becomes "Create_Progress" when the previous screen was
     * "Progress".
     */
    private fun setButtonListeners() {
        mBinding?.btnShareToMoSpace?.setOnClickListener {
            // Before completion the button posts; afterwards it opens the personal feed.
            if (!isShareToMoSpaceCompleted) {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Post to your mospace",
                        "screen_name" to "Ask For Donations - Sticker Share Screen"
                    )
                )
                val context = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") "Create_Progress" else MixpanelConstants.MP_CURRENT_CONTEXT
                jalreriaViewModel.trackMixPanel(
                    "button_clicked", mapOf(
                        "screen_name" to mixPanelEventScreenName,
                        "button_text" to "Share to Your Mo Space Feed",
                        "context" to context
                    )
                )
                shareStickerToNewsFeed()
            } else {
                navigateToMoSpacePost(false)
            }
        }

        mBinding?.btnShareToTeam?.setOnClickListener {
            // Same two-phase behaviour for the team feed; afterwards the tap opens the team
            // filter.
            if (!isShareToTeamSpaceCompleted) {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Post to your mospace",
                        "screen_name" to "Ask For Donations - Sticker Share Screen"
                    )
                )
                val context = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") "Create_Progress" else MixpanelConstants.MP_CURRENT_CONTEXT
                jalreriaViewModel.trackMixPanel(
                    "button_clicked", mapOf(
                        "screen_name" to mixPanelEventScreenName,
                        "button_text" to "Share to Your Team Feed",
                        "context" to context
                    )
                )
                shareStickerToTeamFeed()
            } else {
                navigateToMoSpacePost(true)
            }
        }

        mBinding?.btnShareInstagram?.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta", mapOf(
                    "button_text" to "Share to Facebook",
                    "screen_name" to "Ask For Donations - Sticker Share Screen"
                )
            )
            val context = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") "Create_Progress" else MixpanelConstants.MP_CURRENT_CONTEXT
            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to mixPanelEventScreenName,
                    "button_text" to "Share as Instagram Story",
                    "context" to context
                )
            )
            launchShareToInstagramStory()
        }

        mBinding?.btnShareFacebook?.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta", mapOf(
                    "button_text" to "Share to Instagram",
                    "screen_name" to "Ask For Donations - Sticker Share Screen"
                )
            )
            val context = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") "Create_Progress" else MixpanelConstants.MP_CURRENT_CONTEXT
            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to mixPanelEventScreenName,
                    "button_text" to "Share as Facebook Story",
                    "context" to context
                )
            )
            launchShareToFacebookStory()
        }

        mBinding?.btnShareElse?.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta", mapOf(
                    "button_text" to "Share",
                    "screen_name" to "Ask For Donations - Sticker Share Screen"
                )
            )
            val context = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") "Create_Progress" else MixpanelConstants.MP_CURRENT_CONTEXT
            // Every context listed here maps to "Share elsewhere" with a lower-case e; any other
            // context sends "Share Elsewhere".
            val buttonText = when(context) {
                "Create_Update_Profile" -> "Share elsewhere"
                "Create_Progress" -> "Share elsewhere"
                "Create_Story" -> "Share elsewhere"
                "Create_Social_Post" -> "Share elsewhere"
                "Create_Square_Post" -> "Share elsewhere"
                else -> "Share Elsewhere"
            }
            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to mixPanelEventScreenName,
                    "button_text" to buttonText,
                    "context" to context
                )
            )
            // false asks runDownloadAndShareMedia to share; the edit-download icon below passes
            // true.
            downloadAndShareMedia(false)
        }

        mBinding?.ivStickerEditDownload?.setOnClickListener {
            downloadAndShareMedia(true)
        }

        // Only saves the media to device storage; there is no share step.
        mBinding?.btnDownloadMedia?.setOnClickListener {
            downloadMediaOnly()
        }

        mBinding?.btnViewMoSpacePost?.setOnClickListener {
            navigateToMoSpacePost(false)
        }

        mBinding?.btnViewTeamSpacePost?.setOnClickListener {
            navigateToMoSpacePost(true)
        }

        // The confirmation replaces the button at once; copyShareText swaps them back after one
        // second.
        mBinding?.btnCopyText?.setOnClickListener {
            mBinding?.btnCopyText?.visibility = View.INVISIBLE
            mBinding?.textCopySuccess?.visibility = View.VISIBLE
            copyShareText()
        }

        // Same pattern for the link; copyShareLink restores the button after one second.
        mBinding?.btnCopyLink?.setOnClickListener {
            mBinding?.btnCopyLink?.visibility = View.INVISIBLE
            mBinding?.linkCopySuccess?.visibility = View.VISIBLE
            copyShareLink()
        }
    }

    /**
     * Copies the text as shown in tvText, which can be shorter than "POST_TEXT" only in display,
     * because maxLines and the ellipsis do not change the stored text.
     */
    private fun copyShareText() {
        val textToCopy: CharSequence? = mBinding?.tvText?.text
        copyTextToClipboard(requireContext(), textToCopy.toString())
        lifecycleScope.launch(localMainScope) {
            delay(1000)
            copyTextSuccess()
        }
    }

    private fun copyTextSuccess() {
        mBinding?.btnCopyText?.visibility = View.VISIBLE
        mBinding?.textCopySuccess?.visibility = View.INVISIBLE
    }

    /**
     * Puts plain text on the system clipboard under the label "Copied Text", replacing the current
     * clip.
     */
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", text)
        clipboardManager.setPrimaryClip(clipData)
    }

    /**
     * The link is built by streamViewModel from the member's space URL and the selected post
     * format.
     */
    private fun copyShareLink() {
        val moSpaceLink = streamViewModel.getMoSpaceUrlWithMcLink(
            stickerViewModel.selectedOptionLiveData.value
        )
        copyTextToClipboard(requireContext(), moSpaceLink.toString())
        lifecycleScope.launch(localMainScope) {
            delay(1000)
            copyLinkSuccess()
        }
    }

    private fun copyLinkSuccess() {
        mBinding?.btnCopyLink?.visibility = View.VISIBLE
        mBinding?.linkCopySuccess?.visibility = View.INVISIBLE
    }

    /**
     * Pops back to createFragment, keeping it, then clears the stickers, switches to the news feed
     * tab and sets the feed filter to MY_TEAM or MY_POST so the new post is in view.
     */
    private fun navigateToMoSpacePost(isForTeam: Boolean) {
        findNavController().popBackStack(R.id.createFragment, false)
        jalreriaActivity?.setBlackStatusBar(false)
        stickerViewModel.clearAllStickers()
        jalreriaActivity?.switchTab(R.id.newsFeedFragment)
        streamViewModel.selectedFilter.value =
            if (isForTeam) NewsFeedFragment.FILTER.MY_TEAM else NewsFeedFragment.FILTER.MY_POST
    }

    /**
     * Posts to the member's own feed. Video goes through FFmpeg re-encoding before upload; any
     * other type uploads the file at data directly.
     */
    private fun shareStickerToNewsFeed() {
        if (screen == StickerFragment.Screen.VIDEO.ordinal || screen == PosterShareFragment.Poster.MP4.ordinal) {
            // Example: a 95000 ms preview is rejected here, before the flag is set, so no loader
            // appears. A duration still at 0 passes.
            if (duration > 91000) {
                showSnackbarError("Video should be only 90 seconds long.")
                return
            }
            isApiCallInProgress = true
            showShareMoSpaceLoader(true)
            aspectRatioVideo(
                file = File(data),
                duration = duration,
                isTeamPost = false
            )
        } else {
            isApiCallInProgress = true
            showShareMoSpaceLoader(true)
            viewModel.createNewsPost(scaledJpgFile = File(data))
        }
    }

    /**
     * Team-feed mirror of shareStickerToNewsFeed, using the team flag, loader and view model
     * calls.
     */
    private fun shareStickerToTeamFeed() {
        if (screen == StickerFragment.Screen.VIDEO.ordinal || screen == PosterShareFragment.Poster.MP4.ordinal) {
            if (duration > 91000) {
                showSnackbarError("Video should be only 90 seconds long.")
                return
            }
            isTeamApiCallInProgress = true
            showShareTeamSpaceLoader(true)
            aspectRatioVideo(
                file = File(data),
                duration = duration,
                isTeamPost = true
            )
        } else {
            isTeamApiCallInProgress = true
            showShareTeamSpaceLoader(true)
            viewModel.createNewsTeamPost(scaledJpgFile = File(data))
        }
    }

    /**
     * Re-encodes the video into a temp file at the chosen aspect ratio, then uploads that file.
     * Only a successful FFmpeg return code hands the temp file and duration to the view model for
     * the team or personal video feed.
     */
    private fun aspectRatioVideo(
        file: File,
        duration: Int,
        isTeamPost: Boolean
    ) {
        val tempVideoPath = mContext.createVideoFile("temp")
        val ratio = arguments?.getInt("RATIO_TYPE")
            ?: AspectRatio.ORIGINAL.ordinal

        // Scale expressions for FFmpeg. SQUARE makes height equal to width, ORIGINAL keeps the
        // size, WIDE sets the width to 0.5625 of the height (a 1920 px tall input becomes 1080
        // wide), and CLASSIC uses 0.75 (1920 tall becomes 1440 wide).
        val dimensionRatio: Any = when (ratio) {
            AspectRatio.SQUARE.ordinal -> "iw:iw"
            AspectRatio.ORIGINAL.ordinal -> "iw:ih"
            AspectRatio.WIDE.ordinal -> "ih*0.5625:ih"
            AspectRatio.CLASSIC.ordinal -> "ih*0.75:ih"
            else -> 1
        }

        // -y overwrites the temp file. Output is 24 fps MPEG-4 video at 4 Mbit/s with AAC audio at
        // 128 kbit/s.
        val cmd =
            "-y -i $file -vf scale=$dimensionRatio -r 24 -b:v 4M -c:v mpeg4 -preset superfast -c:a aac -b:a 128k ${tempVideoPath.absolutePath}"

        FFmpegKit.executeAsync(cmd) {
            if (ReturnCode.isSuccess(it.returnCode)) {
                if (isTeamPost) {
                    viewModel.createTeamVideoFeed(tempVideoPath, duration)
                } else {
                    viewModel.createMoVideoFeed(tempVideoPath, duration)
                }
            }
            showLoader(false)
        }
    }

    /**
     * Reads "POST_TEXT" now and runs the download-or-share routine in localMainScope.
     */
    private fun downloadAndShareMedia(isDownloadOnly: Boolean) {
        val text = arguments?.getString("POST_TEXT")
        lifecycleScope.launch(localMainScope) {
            runDownloadAndShareMedia(isDownloadOnly, text)
        }
    }

    /**
     * Saves the media to public storage. A missing "SCREEN_TYPE" reads as 0 from the Bundle, and
     * the IMAGE fallback applies only without arguments.
     */
    private fun downloadMediaOnly() {
        val screen = arguments?.getInt("SCREEN_TYPE")
            ?: StickerFragment.Screen.IMAGE.ordinal

        lifecycleScope.launch(localMainScope) {
            showDownloadLoading()
            val file: File? = if (screen == StickerFragment.Screen.VIDEO.ordinal) {
                saveVideo()
            } else {
                saveBitmap()
            }

            // The media scan makes the saved file visible to gallery and file apps; the one-second
            // pause keeps the loader on screen before the success message.
            file?.let {
                MediaScannerConnection.scanFile(mContext, arrayOf(it.toString()), null, null)
                delay(1000)
                showDownloadSuccess()
            }
            // A null file means the save failed: loaders hide, the button returns and an error
            // snackbar shows.
            if (file == null) {
                mBinding?.loaderIndicatorDownload?.visibility = View.GONE
                mBinding?.textDownloadLoading?.visibility = View.GONE
                resetDownloadView()
                showSnackbarError(localiseString(R.string.localise_error))
            }
        }
    }

    /**
     * Sends the media to the Facebook story composer. Without the app, an alert with only an OK
     * button is shown and nothing else happens.
     */
    private fun launchShareToFacebookStory() {
        if (!isFacebookAppInstalled()) {
            showAlert(
                title = localiseString(R.string.localise_error),
                message = localiseString(R.string.media_share_app_not_installed),
                rightButtonLabel = localiseString(R.string.localise_ok),
                leftButtonLabel = "",
                callback = object : DialogCallback {
                    override fun leftButtonCallBack() {
                    }

                    override fun rightButtonCallBack() {

                    }
                }
            )
            return
        }

        val contextFragment = context
        if (contextFragment != null) {

            val screenType = arguments?.getInt("SCREEN_TYPE")
                ?: PosterShareFragment.Poster.IMAGE.ordinal
            val context = contextFragment
            val packageName = context.packageName

            val dataPath = arguments?.getString("DATA") ?: ""

            // URIs come from FileProvider with the package name plus ".fileprovider" as authority,
            // so the receiving app can read the private file.
            val videoFile = File(dataPath)
            val videoUri =
                FileProvider.getUriForFile(context, "$packageName.fileprovider", videoFile)

            val facebookAppId = getString(R.string.facebook_app_id)
            val facebookIntent = Intent("com.facebook.stories.ADD_TO_STORY")

            val mediaType = when (screenType) {
                StickerFragment.Screen.IMAGE.ordinal -> "image/jpg"
                StickerFragment.Screen.GIF.ordinal -> "image/gif"
                StickerFragment.Screen.VIDEO.ordinal -> "video/mp4"
                else -> "image/jpg"
            }

            facebookIntent.type = mediaType

            // For video the original file is the main content. For any other type a local copy
            // from copyVideoToLocal becomes the main content, and the original goes as the
            // interactive asset further down.
            val videoUriForSharing = if (screenType == StickerFragment.Screen.VIDEO.ordinal) {
                videoUri
            } else {
                val videoCopy = copyVideoToLocal(context)
                FileProvider.getUriForFile(context, "$packageName.fileprovider", videoCopy)
            }

            facebookIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", facebookAppId)
            // setDataAndType replaces the type set earlier, so the intent ends up with video/mp4
            // for video and image/jpg for every other type.
            facebookIntent.setDataAndType(
                videoUriForSharing,
                if (screenType == StickerFragment.Screen.VIDEO.ordinal) "video/mp4" else "image/jpg"
            )


            // Links the story to the member's space URL; this is null while no member is loaded.
            val mospaceUri = jalreriaViewModel.memberLiveData.value?.mospaceUri
            facebookIntent.putExtra("content_url", mospaceUri)
            if (screenType != StickerFragment.Screen.VIDEO.ordinal) {
                facebookIntent.putExtra("interactive_asset_uri", videoUri)
            }

            // Both URIs get read permission for the Facebook app package, since the intent may
            // carry both.
            activity?.grantUriPermission(
                "com.facebook.katana",
                videoUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            activity?.grantUriPermission(
                "com.facebook.katana",
                videoUriForSharing,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // The activity starts only when some app resolves the intent, and only then is the
            // button marked as shared.
            val resInfo = activity?.packageManager?.resolveActivity(facebookIntent, 0)
            if (resInfo != null) {
                activity?.startActivityForResult(facebookIntent, 0)
                setFacebookPostCompletedView()
            }
        }
    }

    /**
     * Greys the Facebook button and puts the grey tick on its right side to show it was used.
     */
    private fun setFacebookPostCompletedView() {
        mBinding?.btnShareFacebook?.setTextColor(
            ContextCompat.getColor(mContext, R.color.no_data_message_color)
        )
        mBinding?.btnShareFacebook?.setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            ContextCompat.getDrawable(mContext, R.drawable.ic_social_media_shared_tick_gray),
            null)
    }

    /**
     * Instagram counterpart of launchShareToFacebookStory, with the same installation check and
     * the same alert.
     */
    private fun launchShareToInstagramStory() {
        if (!isInstagramAppInstalled()) {
            showAlert(
                title = localiseString(R.string.localise_error),
                message = localiseString(R.string.media_share_app_not_installed),
                rightButtonLabel = localiseString(R.string.localise_ok),
                leftButtonLabel = "",
                callback = object : DialogCallback {
                    override fun leftButtonCallBack() {
                    }

                    override fun rightButtonCallBack() {

                    }
                }
            )
            return
        }

        val contextFragment = context
        if (contextFragment != null) {
            val screenType = arguments?.getInt("SCREEN_TYPE")
                ?: PosterShareFragment.Poster.IMAGE.ordinal

            val context = contextFragment
            val packageName = context.packageName

            val dataPath = arguments?.getString("DATA") ?: ""

            val imageFile = File(dataPath)
            val imageUri =
                FileProvider.getUriForFile(context, "$packageName.fileprovider", imageFile)

            val instagramIntent = Intent("com.instagram.share.ADD_TO_STORY")
            instagramIntent.putExtra("source_application", packageName)

            val mediaType = when (screenType) {
                StickerFragment.Screen.IMAGE.ordinal -> "image/jpg"
                StickerFragment.Screen.GIF.ordinal -> "image/gif"
                StickerFragment.Screen.VIDEO.ordinal -> "video/mp4"
                else -> "image/jpg"
            }

            instagramIntent.type = mediaType

            // As for Facebook, only video is shared directly; for other types the copy from
            // copyVideoToLocal is the main content.
            val imageUriForSharing = if (screenType == StickerFragment.Screen.VIDEO.ordinal) {
                imageUri
            } else {
                val imageCopy = copyVideoToLocal(context)
                FileProvider.getUriForFile(context, "$packageName.fileprovider", imageCopy)
            }

            // Assigning flags replaces any earlier flags with the read grant alone.
            instagramIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The type is always set to video/mp4 here, replacing the media type chosen above.
            instagramIntent.setDataAndType(
                imageUriForSharing,
                "video/mp4"
            )
            instagramIntent.putExtra("interactive_asset_uri", imageUri)

            val mospaceUri =
                jalreriaViewModel.memberLiveData.value?.mospaceUri
            instagramIntent.putExtra("content_url", mospaceUri)
            val deeplink = "${jalreriaViewModel.memberLiveData.value?.mospaceUri}"

            // Explicit read permission is granted to the Instagram package for the original file's
            // URI.
            activity?.grantUriPermission(
                "com.instagram.android",
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // The activity starts only when the intent resolves; the button is then marked as
            // shared.
            val resInfo = activity?.packageManager?.resolveActivity(instagramIntent, 0)
            if (resInfo != null) {
                activity?.startActivityForResult(instagramIntent, 0)
                setInstagramPostCompletedView()
            }
        }
    }

    /**
     * Greys the Instagram button and shows the shared tick, as for Facebook.
     */
    private fun setInstagramPostCompletedView() {
        mBinding?.btnShareInstagram?.setTextColor(
            ContextCompat.getColor(mContext, R.color.no_data_message_color)
        )
        mBinding?.btnShareInstagram?.setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            ContextCompat.getDrawable(mContext, R.drawable.ic_social_media_shared_tick_gray),
            null)
    }

    /**
     * Image mode: both image previews are shown, the TextureView is hidden and the crop is set up.
     */
    private fun handleImage() {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        mBinding?.ivPreviewPostMedia?.visibility = View.VISIBLE
        mBinding?.tvPostMedia?.visibility = View.GONE
        initImageRatio()
    }

    /**
     * Moves the guideline to a fraction of its parent; for example 0.36 puts it at 36% of the
     * parent, which resizes the media area constrained to it.
     */
    private fun updateLayout(ratio: Float) {
        mBinding?.let { binding ->
            val layoutParams = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guidePercent = ratio
            binding.guideline.layoutParams = layoutParams
            binding.guideline.requestLayout()
            binding.tvPostMedia.requestLayout()
        }
    }

    /**
     * Video mode: the image previews hide and the TextureView plays url.
     */
    private fun handleVideo(url: String) {
        mBinding?.ivPreview?.visibility = View.GONE
        mBinding?.ivPreviewPostMedia?.visibility = View.GONE
        mBinding?.tvPostMedia?.visibility = View.VISIBLE
        initVideoPlayer(url)
    }

    /**
     * The player created first is a placeholder. Once the surface exists, a new muted, looping
     * player is built on it, the placeholder is released and the new one takes its place. The
     * duration is recorded when playback is prepared.
     */
    private fun initVideoPlayer(url: String) {
        mBinding?.tvPostMedia?.apply {
            visibility = View.VISIBLE
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setVolume(0f, 0f)

            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    Timber.tag("VideoDebug").d("TextureView available")
                    val player = MediaPlayer().apply {
                        setDataSource(url)
                        setSurface(Surface(surface))
                        setVolume(0f, 0f)
                        isLooping = true
                        prepareAsync()
                        setOnPreparedListener { mp: MediaPlayer ->
                            this@StickerShareFragment.duration = mp.duration
                            mp.start()
                        }
                    }
                    mediaPlayer?.release()
                    mediaPlayer = player
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Releasing here stops playback into a dead surface; returning true lets the
                // TextureView release its SurfaceTexture.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    mediaPlayer?.release()
                    mediaPlayer = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                }
            }
        }
    }

    /**
     * Fixed ratios crop to fill (CenterCrop) and set a ConstraintLayout ratio such as "W,9:16".
     * ORIGINAL and unknown values clear the ratio and fit the whole image (CenterInside).
     */
    private fun initImageRatio() {
        var transform: BitmapTransformation = CenterInside()
        val ratioString: String? = when (ratio) {
            AspectRatio.SQUARE.ordinal -> {
                transform = CenterCrop()
                "W,1:1"
            }

            AspectRatio.ORIGINAL.ordinal -> {
                transform = CenterInside()
                null
            }

            AspectRatio.WIDE.ordinal -> {
                transform = CenterCrop()
                "W,9:16"
            }

            AspectRatio.CLASSIC.ordinal -> {
                transform = CenterCrop()
                "W,3:4"
            }

            else -> null
        }

        listOfNotNull(mBinding?.ivPreview, mBinding?.ivPreviewPostMedia).forEach { imageView ->
            (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                dimensionRatio = ratioString
                imageView.layoutParams = this
            }
        }
        // Loading is deferred by 500 ms, after the new layout params are set, in the fragment's
        // lifecycleScope.
        lifecycleScope.launch {
            delay(500)
            loadImage(transform)
        }
    }
    /**
     * Loads data into both previews. Each delivered bitmap is compressed to JPEG at quality 100
     * into decodedBytes, so the load that finishes last decides the saved bytes.
     */
    private fun loadImage(transform: BitmapTransformation) {
        listOfNotNull(mBinding?.ivPreview, mBinding?.ivPreviewPostMedia).forEach { imageView ->
            Glide.with(imageView).clear(imageView)
            Glide.with(imageView)
                .asBitmap()
                .load(data)
                .transform(transform)
                .into(object : ImageViewTarget<Bitmap>(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            val stream = ByteArrayOutputStream()
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            decodedBytes = stream.toByteArray()
                        }
                        imageView.setImageBitmap(resource)
                    }
                })
        }
    }

    /**
     * Writes decodedBytes into the public Pictures directory under a timestamped name. If the
     * bytes are still null, the !! throws, the catch returns null and downloadMediaOnly shows the
     * error.
     */
    internal fun saveBitmap(): File? {
        val timestamp = generateTimestampString()
        val imageFilePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).absolutePath + "/Jalreria_Image_$timestamp.jpg"

        val imageFile = File(imageFilePath)
        return try {
            FileOutputStream(imageFile).use { fos ->
                fos.write(decodedBytes!!)
            }
            imageFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the "DATA" file into the public Downloads directory under a timestamped name and
     * returns that file, or null if the copy fails.
     */
    internal fun saveVideo(): File? {
        val videoFilePathFromDonateStickerFragment = arguments?.getString("DATA") ?: ""
        val timestamp = generateTimestampString()
        val destinationFilePath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath + "/Jalreria_Video_$timestamp.mp4"

        return try {
            if (copyVideoToDownloadDirectory(videoFilePathFromDonateStickerFragment, destinationFilePath))
                File(destinationFilePath)
            else null
        } catch (e: Exception) {
            Timber.tag("saveVideo").e(e.toString())
            e.printStackTrace()
            null
        }
    }

    private fun copyVideoToDownloadDirectory(sourceFilePath: String, destinationFilePath: String): Boolean {
        return copyFile(sourceFilePath, destinationFilePath)
    }

    /**
     * Streams source to destination with both streams closed by use. Any exception, such as a
     * missing source or an empty path, is logged and reported as false.
     */
    private fun copyFile(sourcePath: String, destinationPath: String): Boolean {
        return try {
            val sourceFile = File(sourcePath)
            val destinationFile = File(destinationPath)

            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
            true
        } catch (e: Exception) {
            Timber.tag("copyFile").e(e.toString())
            e.printStackTrace()
            false
        }
    }

    /**
     * Clearing in both onDestroyView and onDestroy is harmless because the field is null after the
     * first call.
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
     * Stops and releases the current player and drops the reference.
     */
    private fun clearMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * BACK returns one screen; CLOSE leaves the flow; other action types are ignored.
     */
    private fun cameraActionBarActions(it: CameraActionType) {
        when (it) {
            CameraActionType.BACK -> findNavController().popBackStack()
            CameraActionType.CLOSE -> closeButtonAction()
            else -> {}
        }
    }

    /**
     * Poster flows close at once by popping their generator fragment inclusively; every other
     * source asks for confirmation first.
     */
    private fun closeButtonAction() {
        if (sourceScreen == "SCREEN_POSTER") {
            findNavController().popBackStack(R.id.posterFragment, true)
            jalreriaActivity?.setBlackStatusBar(false)
        } else if (sourceScreen == "SCREEN_FUND_POSTER") {
            findNavController().popBackStack(R.id.fundraisingGenFragment, true)
            jalreriaActivity?.setBlackStatusBar(false)
        } else {
            showScreenCloseAlert()
        }
    }

    /**
     * Confirming pops stickerFragment inclusively and clears the shared stickers; cancelling does
     * nothing.
     */
    private fun showScreenCloseAlert() {
        showAlert(title = localiseString(R.string.localize_are_you_sure),
            message = localiseString(R.string.camera_exit_alert_message),
            rightButtonLabel = localiseString(R.string.camera_exit_alert_yes_option),
            leftButtonLabel = localiseString(R.string.localise_cancel),
            callback = object : DialogCallback {
                override fun leftButtonCallBack() {

                }

                override fun rightButtonCallBack() {
                    findNavController().popBackStack(R.id.stickerFragment, true)
                    jalreriaActivity?.setBlackStatusBar(false)
                    stickerViewModel.clearAllStickers()
                }
            }
        )
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. If there is no
     * context the call is skipped and the method returns true.
     */
    private fun isFacebookAppInstalled(): Boolean {
        val packageManager = context?.packageManager
        try {
            packageManager?.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Same check for the Instagram package, with the same result when there is no context.
     */
    private fun isInstagramAppInstalled(): Boolean {
        val packageManager = context?.packageManager
        try {
            packageManager?.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Starts the timer and stores the properties that endTrackScreenTimeEvent sends; Locale.US
     * keeps the timestamp's digits and format the same on any device locale.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()

        val date = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.US
        ).format(java.util.Date())

        jalreriaViewModel.properties = (
            JSONObject().apply {
                put("screen_name", mixPanelEventScreenName)
                put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
                put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
                put("view_date", date)
            }
        )
    }

    /**
     * Sends nothing if no properties were stored by a matching start.
     */
    private fun endTrackScreenTimeEvent() {
        val additionalProperties = jalreriaViewModel.properties ?: return
        jalreriaViewModel.endScreenTimeEvent(additionalProperties)
    }

    /**
     * A previous screen of "Progress" always wins. Otherwise the current context maps to a share
     * screen name, and an unknown context falls back to the previous screen's name.
     */
    private val mixPanelEventScreenName: String
        get() {
            if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress") {
                return "Share Progress"
            }
            return when(MixpanelConstants.MP_CURRENT_CONTEXT) {
                "Create_Social_Post" -> "Share Social Post"
                "Create_Progress" -> "Share Progress"
                "Create_Square_Post" -> "Share Square Post"
                "Create_Story" -> "Share Story"
                else -> MixpanelConstants.MP_PREVIOUS_SCREEN
            }
        }
}
