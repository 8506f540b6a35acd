package com.jalreria.android.app.ui.donations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.utils.bitmapToTempFile
import com.jalreria.android.app.utils.getBitmapDraw
import com.jalreria.android.app.utils.toJpegPngArray
import com.jalreria.android.app.utils.RotateZoomImageView
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerEditFragment : BaseDonationFragment() {
    private val appliedStickerList = arrayListOf<RotateZoomImageView>()
    private var previousLayout: ImageView? = null
    private var previousLayoutMain: ImageView? = null

    var mBinding: FragmentStickerEditBinding? = null
    var cropImage: RotateZoomImageView? = null

    var screen = 0

    private var videoWidth = 0
    private var videoHeight = 0
    private fun saveCurrentStickers() {
        lifecycleScope.launch {
            // The stripes are hidden during the snapshot so they are not drawn into it. They are
            // shown again once the preview is set.
            setCameraStripes(false)
            appliedStickerList.forEach {
                mBinding?.rlStickersCollapsed?.removeView(it)
            }
            // Only untagged children of the collapsed layout are removed. Tagged children are kept
            // so they can be swapped for previousLayout further down.
            mBinding?.rlStickersCollapsed?.children?.forEach {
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
                // This background is set before the capture, so it is part of the drawn snapshot.
                mBinding?.cvCroppedView?.background =
                    ContextCompat.getDrawable(it, R.drawable.ic_rect_round_black)
            }
            val bitmap: Bitmap? = try {
                // Image mode snapshots the whole edit view and then crops it to cvCroppedView.
                // Video mode snapshots only the sticker layer, because the video frames come from
                // a separate source.
                if (screen == StickerFragment.Screen.IMAGE.ordinal) {
                    activity?.getBitmapDraw(R.id.cl_edit_sticker_view)
                } else {
                    activity?.getBitmapDraw(R.id.rl_stickers)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap == null) {
                return@launch
            }

            if (screen == StickerFragment.Screen.IMAGE.ordinal) {
                var startX = (mBinding?.cvCroppedView?.x?.toInt() ?: 0)
                var startY = (mBinding?.cvCroppedView?.y?.toInt() ?: 0)
                var finalHeight = (mBinding?.cvCroppedView?.height ?: 0)

                // A crop origin left of or above the snapshot is moved to 0 so the crop starts
                // inside the bitmap.
                if (startX < 0) {
                    startX = 0
                }
                if (startY < 0) {
                    startY = 0
                }
                // Clamping the crop height to the snapshot's height keeps the crop from extending
                // past the bottom of the bitmap.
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

            // After saving, the collapsed preview replaces the editable sticker layer on screen.
            mBinding?.rlStickers?.visibility = View.GONE
            mBinding?.rlStickersCollapsed?.visibility = View.VISIBLE

            setCameraStripes(true)
        }
    }

    private fun shareVideo() {
        lifecycleScope.launch {
            val mRelativeLayout = mBinding?.rlStickers ?: return@launch
            val isFilterApplied = mBinding?.btnFilter?.isChecked ?: false
            // Sharing needs at least one view in the sticker layer or the grey filter. With
            // neither, the user gets a prompt and nothing is exported.
            if ((mRelativeLayout.childCount != 0) || isFilterApplied) {
                // Bitmap.createBitmap throws if the width or height is zero or less, so a layout
                // that hasn't been measured yet is reported to the user instead.
                if (mRelativeLayout.width <= 0 || mRelativeLayout.height <= 0) {
                    withContext(localMainScope) {
                        MaterialDialog(requireContext()).show {
                            title(text = "Alert")
                            message(text = "Please try again after walking few steps")
                            positiveButton(text = "OK")
                            onDismiss {
                                // When a donationId argument is present, dismissing the dialog
                                // returns to home. Otherwise it goes back one screen.
                                if (requireArguments().getString("donationId") != null)
                                    findNavController().navigate(R.id.navigation_home)
                                else
                                    findNavController().navigateUp()
                            }
                        }
                    }
                    return@launch
                }

                // ARGB_8888 keeps the alpha channel, and the PNG encoding keeps it too, so the
                // video shows through wherever there is no sticker.
                val layoutScreenShot = Bitmap.createBitmap(
                    mRelativeLayout.width,
                    mRelativeLayout.height,
                    Bitmap.Config.ARGB_8888
                )
                mRelativeLayout.draw(Canvas(layoutScreenShot))
                val layoutImagePath =
                    context?.bitmapToTempFile(layoutScreenShot.toJpegPngArray(), ".png")
                        ?: ""

                // The sticker PNG is the second input, so the filter refers to it as [1:v] and to
                // the video as [0:v].
                val watermarkBuilder = "-i $layoutImagePath "
                // Overlay the sticker layer on the video, turning the video grey when the filter is on
                val watermarkFilter = if (isFilterApplied)
                    "[1:v]scale=${videoWidth}:${videoHeight}[v1];[0:v]format=gray,scale=${videoWidth}:${videoHeight}[v0];[v0][v1]overlay=0:0"
                else
                    "[1:v]scale=${videoWidth}:${videoHeight}[v1];[0:v][v1]overlay=0:0"
                saveVideoWithStickersOrMonochrome(watermarkBuilder, watermarkFilter)
            } else {
                withContext(localMainScope) {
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

}
