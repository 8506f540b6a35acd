package com.jalreria.android.app.ui.donations

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.children
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.toDp

// This file shows part 4 of 10 of StickerEditFragment. This part handles the sizing and
// layout of the sticker preview and crop areas, the global layout listeners that drive them,
// the sticker list on screen, and the enabling of image crop and sticker clicks.
// Members used here but declared in other parts:
//   val stickerViewModel: StickerViewModel
//   private fun showPreviewExpandedView(isSetSticker: Boolean)
//   private fun checkCropBackground(isShrink: Boolean)
//   fun updateImageToLayout()
//   fun reloadDynamicFilter(asset: MediaFileService.MobileAsset)
//   class WhenMappings
class StickerEditFragment : BaseDonationFragment() {

    private var previousLayout: ImageView? = null
    private var previousLayoutMain: ImageView? = null
    private var mBinding: FragmentStickerEditBinding? = null
    private val appliedStickerList = ArrayList<RotateZoomImageView>()

    private lateinit var stickerAdapter: StickerAdapter

    private var cropImage: RotateZoomImageView? = null

    private var parentCardHeight = 0
    private var parentCardWidth = 0

    private var scaleDownHeight = 0f
    private var scaleDownWidth = 0f
    private var scaleUpHeight = 0f
    private var scaleUpWidth = 0f

    private var compressedWidth = 0
    private var compressedHeight = 0

    private var boundaryHeight = 0

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun setImageDimens() {
        val parentView = mBinding?.mcvView
        parentView?.let {
            val vto = parentView.viewTreeObserver
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

                //reset the video width to wrap content
                val videoLayout = mBinding?.cvVideo?.layoutParams
                // Width is reset to wrap content on every pass. Without it, the zero width set for
                // DUMMY_VIDEO would stay after the option changes.
                videoLayout?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding?.cvVideo?.layoutParams = videoLayout

                // Options not listed below, DUMMY_VIDEO included, keep the 9:16 boundary.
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
                    PostDialogOptionEnum.EVENT_DETAIL_SHARE, PostDialogOptionEnum.DATE_OF_THE_MONTH -> {
                        boundaryWidthRatio = 1
                        boundaryHeightRatio = 1
                        // INVISIBLE keeps the space of the hidden camera buttons, so the
                        // surrounding layout does not shift.
                        mBinding?.btnCameraSticker?.visibility = View.INVISIBLE
                        mBinding?.btnCameraCrop?.visibility = View.INVISIBLE
                        mBinding?.btnNext?.visibility = View.INVISIBLE
                        mBinding?.btnNextWithText?.visibility = View.VISIBLE
                        checkCropBackground(false)
                    }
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

                // The usable width is the card width minus 32 dp of margin, and the height follows
                // the chosen ratio. Multiplying before dividing keeps precision. For a 1080 px
                // card with 96 px of margin at 9:16, this gives 984 * 16 / 9 = 1749 px. At 5:4 it
                // gives 984 * 4 / 5 = 787 px.
                boundaryHeight = ((parentView.width - dpToPx(32)) * boundaryHeightRatio) / boundaryWidthRatio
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
                    compressedHeight = 180.toDp
                    // The compressed width keeps the same ratio as the boundary. If
                    // compressedHeight is 540 at 9:16, this gives 540 * 9 / 16 = 303 after integer
                    // truncation.
                    compressedWidth = (compressedHeight * boundaryWidthRatio) / boundaryHeightRatio
                    // The scale-down factors are the reciprocals of the scale-up factors, so
                    // shrinking and then growing returns to the full size. A zero compressed size
                    // gives Infinity rather than an exception, since this is float division.
                    scaleUpHeight = boundaryHeight.toFloat() / compressedHeight.toFloat()
                    scaleUpWidth = parentCardWidth.toFloat() / compressedWidth.toFloat()
                    scaleDownHeight = 1 / scaleUpHeight
                    scaleDownWidth = 1 / scaleUpWidth
                    // The listener removes itself so the sizing runs once per registration and not
                    // on every later layout pass.
                    removeGlobalLayoutListener()
                } else {
                    compressedHeight = 180.toDp
                    compressedWidth = (compressedHeight * boundaryWidthRatio) / boundaryHeightRatio
                    scaleUpHeight = parentCardHeight.toFloat() / compressedHeight.toFloat()
                    scaleUpWidth = parentCardWidth.toFloat() / compressedWidth.toFloat()
                    scaleDownHeight = 1 / scaleUpHeight
                    scaleDownWidth = 1 / scaleUpWidth

                    // This branch runs when the card was already measured by an earlier
                    // registration. It reuses those sizes and shows the collapsed preview.
                    showPreviewExpandedView(false)
                    removeGlobalLayoutListener()
                }
                // The current image is applied only after the sizes and scales above are set,
                // because updateImageToLayout runs after them.
                stickerViewModel.currentImage?.let {
                    cropImage = it
                    updateImageToLayout()
                }
            }
            vto.addOnGlobalLayoutListener(globalLayoutListener)
        }
        // The stickers are rebuilt right away and do not wait for the first layout pass.
        setSelectedStickers()
        // This listener is never removed, so the dynamic sticker size follows every relayout of
        // the cropped view. If the binding is gone, it falls back to the card size.
        mBinding?.cvCroppedView?.viewTreeObserver?.addOnGlobalLayoutListener(
                ViewTreeObserver.OnGlobalLayoutListener {
                    stickerViewModel.setDynamicStickerParams(
                            mBinding?.cvCroppedView?.width ?: parentCardWidth,
                            mBinding?.cvCroppedView?.height ?: parentCardHeight
                    )
                }
        )
    }

    private fun setSelectedStickers() {
        appliedStickerList.clear()
        // The view model list is copied, so clearing appliedStickerList later leaves savedStickers
        // untouched.
        appliedStickerList.addAll(stickerViewModel.savedStickers.toList())

        mBinding?.rlStickers?.removeAllViewsInLayout()
        mBinding?.rlStickers?.removeAllViews()
        // Each saved view is first detached from any old parent. Android's addView throws
        // IllegalStateException for a child that already has a parent.
        appliedStickerList.forEach { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            mBinding?.rlStickers?.addView(view)
        }

        if (stickerViewModel.hasDynamicFilter()) {
            stickerViewModel.savedAsset?.let {
                // Both references point at the same dynamic filter view restored from the view
                // model.
                previousLayout = stickerViewModel.dynamicFilter
                previousLayoutMain = stickerViewModel.dynamicFilter
                stickerAdapter.saveAssetSelection(it)
                reloadDynamicFilter(it)
            }
        }
    }

    private fun removeGlobalLayoutListener() {
        // A second call returns here and does nothing.
        if (globalLayoutListener == null) {
            return
        }
        val parentView = mBinding?.mcvView

        parentView?.let {
            if (parentView.viewTreeObserver == null) {
                return
            }
            val vto = parentView.viewTreeObserver
            // Removing from an observer that is no longer alive throws IllegalStateException. In
            // that case the listener reference is kept.
            if (vto.isAlive) {
                it.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                globalLayoutListener = null
            }
        }
    }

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

    fun enableImageCrop(enable: Boolean) {
        mBinding?.ivPreview?.isEnabled = enable
    }

    private fun enableStickerClick(enable: Boolean) {
        // Half opacity marks the stickers as disabled. Only direct children of rlStickers have
        // their enabled flag changed.
        mBinding?.rlStickers?.alpha = if (enable) 1f else 0.5f

        mBinding?.rlStickers?.children?.forEach {
            it.isEnabled = enable
        }
    }
}
