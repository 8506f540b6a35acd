package com.jalreria.android.app.ui.donations

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.google.android.material.chip.Chip
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.ui.donations.dynamic.DynamicFilterView
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.createBitmapFromView
import com.jalreria.android.app.utils.createStickerVideoFile
import com.jalreria.android.app.utils.RotateZoomImageView
import kotlinx.coroutines.launch
import timber.log.Timber

class StickerEditFragment : BaseDonationFragment(true) {

    var mBinding: FragmentStickerEditBinding? = null

    private var screen: Int = StickerFragment.Screen.IMAGE.ordinal
    /**
     * The zoom applied before a value is read back from the preview.
     */
    private var selectedZoom: Float = 1.5f
    private var selectedScrollPosition: PointF? = null
    private var parentCardWidth = 0
    private var parentCardHeight = 0
    private var data: String = ""
    private var originalVideoWidth = 0
    private var selectedPosition = 0
    private var isTakePhoto = false

    private lateinit var stickerAdapter: StickerAdapter
    private lateinit var mContext: Context

    private var previousLayout: ImageView? = null
    private var previousLayoutMain: ImageView? = null

    private var profileImageUriString: String? = null

    private lateinit var stickerLayoutManager: LinearLayoutManager
    private var cropImage: RotateZoomImageView? = null
    private val chipHandler = Handler(Looper.getMainLooper())

    private val chipList = ArrayList<Chip?>()

    private var isScrolling = false
    private var isChipClicked = false

    /**
     * Builds the output with FFmpeg: "-y" overwrites an existing file, and the video is re-encoded
     * at 30 fps and 10 Mbit/s with the fastest preset. A null output path ends up in the command
     * as the text "null".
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
                    // The empty-string fallback runs only when no sticker video file could be
                    // created.
                    launchStickerShareFragment(outputFileName ?: "")
                }
                showLoader(false)
            }
        }
    }

    private fun launchStickerShareFragment(data: String) {
        // Resetting the card size keeps reloadDynamicFilter from drawing bitmaps until the size is
        // measured again.
        parentCardWidth = 0
        parentCardHeight = 0
        clearMediaPlayer()
        // Falls back to 0 when the binding is already gone.
        selectedZoom = mBinding?.ivPreview?.getCurrentZoom() ?: 0f
        selectedScrollPosition = mBinding?.ivPreview?.getCurrentScrollPosition()
        if (isTakePhoto) {
            when (stickerViewModel.selectedOptionLiveData.value) {
                PostDialogOptionEnum.GRV_CONTENT,
                PostDialogOptionEnum.BOTTOM_SHEET_CONTENT,
                PostDialogOptionEnum.CAROUSEL_IMAGE -> {
                    // The result is handed back through the previous entry's savedStateHandle
                    // under "CAMERA_DATA" before popping, so that screen can read it on return.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("CAMERA_DATA", data)
                    findNavController().popBackStack()
                    MixpanelConstants.MP_PREVIOUS_SCREEN = "Image Preview"
                }
                else -> {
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
            lifecycleScope.launch(localMainScope) {
                shareStickerCoroutine(data, this@StickerEditFragment)
            }
        }
    }

    private fun handleImageMonoChromeFilter(isMonochrome: Boolean) {
        val monoImageFilter: ColorMatrixColorFilter? = if (isMonochrome) {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(colorMatrix)
            filter
        } else {
            null
        }
        if (screen == StickerFragment.Screen.IMAGE.ordinal) {
            // The same filter goes on the preview and the crop image so both look alike. Null
            // clears any filter.
            mBinding?.ivPreview?.colorFilter = monoImageFilter
            cropImage?.colorFilter = monoImageFilter
        } else {
            // The flag is negated: toggleMonochromeEffect(true) restores colour and false applies
            // grayscale, so a true here makes the video gray.
            toggleMonochromeEffect(!isMonochrome)
        }
    }

    private fun toggleMonochromeEffect(isMonochrome: Boolean) {
        if (isMonochrome) {
            // LAYER_TYPE_NONE drops the layer and its Paint, which removes the grayscale filter.
            mBinding?.videoView?.setLayerType(View.LAYER_TYPE_NONE, null)
            mBinding?.videoViewCollapse?.setLayerType(View.LAYER_TYPE_NONE, null)
        } else {
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f) // 0 means grayscale

            val colorFilter = ColorMatrixColorFilter(colorMatrix)

            val paint = Paint()
            paint.colorFilter = colorFilter

            // A VideoView's content has no colorFilter. Drawing it through a hardware layer whose
            // Paint carries the filter turns each frame gray when the layer is composited.
            mBinding?.videoView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            mBinding?.videoViewCollapse?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    private fun createChip(group: StickerEditViewModel.Group): Chip? {

        // Inflated without a parent, so the chip group assigns its own layout params when the chip
        // is added.
        val chip = layoutInflater.inflate(R.layout.chip_edit_layout, null) as? Chip
        chip?.text = group.title
        chip?.id = View.generateViewId()
        chip?.setChipBackgroundColorResource(R.color.chip_background_color)
        chip?.setOnCheckedChangeListener { _, _ ->
            if (!isScrolling) {
                isChipClicked = true

                val groupPosition = stickerAdapter.getGroupPosition(group)
                smoothScrollToItem(groupPosition)

                // Cancels any pending reset, so isChipClicked stays true until 800 ms after the
                // last tap.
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


    private fun stickerChip() {
        try {
            chipList.clear()
            viewModel.types.forEachIndexed { index, group ->
                val chip = createChip(group)

                // The listener is already attached, so checking the chip at selectedPosition also
                // triggers a scroll to its group.
                chip?.isChecked = index == selectedPosition

                mBinding?.chipType?.addView(chip)
                chipList.add(chip)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setImageAspectRatio() {
        val view =
            if (screen == StickerFragment.Screen.IMAGE.ordinal) mBinding?.ivPreview else mBinding?.videoView
        if (view != null) {
            // Throws if the preview's parent is not a ConstraintLayout.
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            if (view is ImageView) {
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                loadImage()
            } else {
                // The sticker overlay gets the same width as the video so that stickers line up
                // with the frame.
                layoutParams.width = originalVideoWidth
                val stickerLayoutParams = mBinding?.rlStickers?.layoutParams
                stickerLayoutParams?.width = originalVideoWidth
                mBinding?.rlStickers?.layoutParams = stickerLayoutParams
            }
        }
    }

    // Dynamic stickers
    fun reloadDynamicFilter(asset: MediaFileService.MobileAsset) {
        Timber.tag("Sticker").e("reloadDynamicFilter")
        if (mBinding?.rlStickers != null) {
            val mDynamicFilter = DynamicFilterView(mContext, null)
            asset.dynamicFilterType?.let {
                mDynamicFilter.tag = it
                mDynamicFilter.updateFilter(
                    viewModel.getDisplayTextForDynamicFilter(it, getCurrentMember(), DisplayTextCallback(this@StickerEditFragment)),
                    it,
                    jalreriaViewModel
                )
            }

            if (previousLayoutMain != null) {
                mBinding?.rlStickers?.removeView(previousLayoutMain)
                mBinding?.rlStickersCollapsed?.removeView(previousLayout)
                stickerViewModel.removeDynamicFilter()
            }

            // When there was no previous sticker, or its tag differs from the new filter's, the
            // stored views are cleared and nothing new is added. A sticker is rebuilt only when
            // the tag is unchanged.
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
                // Bitmaps are drawn only once the card size is known. Before that, both ImageViews
                // are added empty.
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
                // The adds are posted to each container's queue, so the new views attach after the
                // current layout pass.
                mBinding?.rlStickers?.post {
                    mBinding?.rlStickers?.addView(newTempStickerViewMain)
                }
                mBinding?.rlStickersCollapsed?.post {
                    mBinding?.rlStickersCollapsed?.addView(newTempStickerView)
                }

                // The view model holds the main-container view, not the collapsed copy.
                stickerViewModel.addDynamicFilter(newTempStickerViewMain)

                previousLayout = newTempStickerView
                previousLayoutMain = newTempStickerViewMain
            }
        }
    }
}
