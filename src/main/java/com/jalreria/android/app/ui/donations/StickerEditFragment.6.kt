package com.jalreria.android.app.ui.donations

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.databinding.LayoutCameraViewStripesBinding
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.createDrawableFromLayout
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.getResDrawable
import com.jalreria.android.app.utils.RotateZoomImageView

/**
 * Editing step for stickers and cropping over a captured image or video. Its state is handed to
 * stickerViewModel on navigating on.
 */
class StickerEditFragment : BaseDonationFragment() {

    private val stickerAdapter = StickerAdapter()

    private lateinit var mContext: Context

    /**
     * Stickers placed on the preview. These replace the view model's sticker list in
     * navigateToNextScreen.
     */
    private val appliedStickerList = ArrayList<RotateZoomImageView>()

    /**
     * Holds a StickerFragment.Screen ordinal, so compare it against .ordinal and not the enum
     * itself.
     */
    internal var screen = 0

    internal var mBinding: FragmentStickerEditBinding? = null

    private var isCollapsed = false
    private var isVideoMute = false
    private var mediaVolume = 0f
    internal var mediaPlayer: MediaPlayer? = null
    private var previousLayoutMain: ImageView? = null
    private var previousLayout: ImageView? = null



    internal var cropImage: RotateZoomImageView? = null



    /**
     * Update the UI based on whether or not the image is marked for cropping
     */
    internal fun isCropSelected(isSelected: Boolean) {
        // All four boundary views turn transparent only when crop is selected and the option is
        // not STORY. Stories always keep black boundaries.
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

        // A null or unlisted option falls to the else branch. That is the only branch where
        // isSelected has any effect.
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
                // Stories get rounded 8f corners. Every other listed option resets the radius to
                // 0f.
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
                    // When unselected, the outline follows the crop toggle: ic_rect_round if
                    // checked, ic_rect_round_black otherwise.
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

    private fun setVideoControls() {
        // This runs only on the video screen. Photo screens leave the player and the view model
        // untouched.
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            // This runs before mediaVolume is read below.
            getMediaVolume()
            // Collapsed controls silence the player. The mute flag and volume are still saved so
            // they can be restored on expanding.
            if (isCollapsed) {
                stickerViewModel.updateVideoMute(isVideoMute)
                stickerViewModel.updateMediaVolume(mediaVolume)
                mediaPlayer?.setVolume(0f, 0f)
            } else {
                // The stored mute state must be read before updateVideoMute overwrites it. If it
                // is null, the player volume is left as it was.
                stickerViewModel.isVideoMuted()?.let {
                    if (it) {
                        mediaPlayer?.setVolume(0f, 0f)
                    } else {
                        mediaPlayer?.setVolume(mediaVolume, mediaVolume)
                    }
                }
                stickerViewModel.updateVideoMute(isVideoMute)
                stickerViewModel.updateMediaVolume(mediaVolume)
            }
            mBinding?.cvCameraAction?.hideMediaControls(isCollapsed)
        }
    }

    private fun setCameraStripes(isShowStripes: Boolean) {
        val bindingStripes =
            LayoutCameraViewStripesBinding.inflate(LayoutInflater.from(context), null, false)

        // A null foreground clears any earlier stripes when they are hidden or the option is not
        // STORY.
        var foregroundDrawable: Drawable? = null
        if (isShowStripes) {
            if (stickerViewModel.selectedOptionLiveData.value == PostDialogOptionEnum.STORY) {
                // Stripes are only drawn for stories
                foregroundDrawable = createDrawableFromLayout(
                    bindingStripes.root
                )
            }
        }

        mBinding?.ivPreview?.foreground = foregroundDrawable
    }

    private fun navigateToNextScreen() {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Image Preview"
        mBinding?.videoView?.foreground = null
        stickerAdapter.selectedAsset?.let {
            stickerViewModel.saveSelectedAsset(it)
        }
        // Remove before adding so the view model ends with exactly the applied stickers and no
        // duplicates.
        stickerViewModel.saveCurrentImage(cropImage)
        stickerViewModel.removeAllStickers()
        stickerViewModel.addAllStickers(appliedStickerList)

        // On the video screen the loader is shown before shareVideo starts.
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

            // Both previous layouts are cleared before shareImage runs.
            previousLayout = null
            previousLayoutMain = null
            shareImage()
        }
    }

    private fun setBinIconSize(big: Boolean) {
        // Big mode insets the bin by 20dp and pulls its container out by 22dp, so the container
        // reaches 2dp past the icon's edge. Small mode uses 14dp and 16dp. mBinding must be set,
        // because the non-null casts below throw on null.
        val dp = if (big) 20.dpToPx() else 14.dpToPx()
        val margin = (mBinding?.ivBin?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(dp, dp, dp, dp)
        }
        // Reassigning layoutParams makes the view apply the new margins.
        mBinding?.ivBin?.layoutParams = margin
        mBinding?.ivBin?.requestLayout()


        // Negative margins let the container grow beyond its parent's bounds.
        val negativeDp = if (big) (-22).dpToPx() else (-16).dpToPx()
        val binContainerMargin =
            (mBinding?.flBinContainer?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(negativeDp, negativeDp, negativeDp, negativeDp)
            }
        mBinding?.flBinContainer?.layoutParams = binContainerMargin
        mBinding?.flBinContainer?.requestLayout()
    }

}
