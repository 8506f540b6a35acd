/*
 * Fits a newly loaded bitmap into the preview. It computes the zoom at which the bitmap covers the
 * available space, and outside story mode it limits the preview to the cropped card's rectangle.
 * It then restores a saved zoom and scroll position if one exists; otherwise it applies the
 * covering zoom and centres the image.
 */
package com.jalreria.android.app.ui.donations

import android.graphics.Bitmap

import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.getScreenWidth

import kotlinx.coroutines.delay

suspend fun StickerEditFragment.applyLoadedImage(resource: Bitmap) {
    val bitmapHeight = resource.height
    val bitmapWidth = resource.width
    // Without an activity this falls back to 1, so the horizontal ratio stays finite.
    val screenWidth = activity?.getScreenWidth()?.minus(32.dpToPx()) ?: 1
    val initialScale: Float

    val isShowStory = stickerViewModel.selectedOptionLiveData.value == PostDialogOptionEnum.STORY

    val space = if (isShowStory) {
        viewHeight
    } else {
        boundaryHeight
    }

    val vertical = space.toFloat() / bitmapHeight.toFloat()
    val horizontal = screenWidth.toFloat() / bitmapWidth.toFloat()
    // The larger ratio makes the image cover both directions: a 1000x2000 bitmap in a space 500
    // wide and 1500 high gives max(0.75, 0.5) = 0.75.
    initialScale = maxOf(vertical, horizontal)

    delay(50)
    // Story mode sets no bounds; otherwise any missing view counts as 0.
    if (stickerViewModel.selectedOptionLiveData.value != PostDialogOptionEnum.STORY) {
       val xPos = mBinding?.cvCroppedView?.x ?: 0f
       val yPos = mBinding?.cvCroppedView?.y ?: 0f
       val rightPos = (mBinding?.cvCroppedView?.x ?: 0f) + (mBinding?.cvCroppedView?.width?.toFloat() ?: 0f)
       val bottomPos = (mBinding?.cvCroppedView?.y ?: 0f) + (mBinding?.cvCroppedView?.height?.toFloat() ?: 0f)
       mBinding?.ivPreview?.setBounds(xPos, yPos, rightPos, bottomPos)
    }

    if (selectedZoom > 0f) {
        if (stickerViewModel.selectedOptionLiveData.value != PostDialogOptionEnum.STORY) {
            mBinding?.ivPreview?.setZoomLimits(initialScale, 10.0f)
        } else {
            // In story mode the minimum zoom keeps both sides at 120 dp or more.
            mBinding?.ivPreview?.setZoomLimits(maxOf(120.dpToPx().toFloat() / bitmapWidth.toFloat() , 120.dpToPx().toFloat() / bitmapHeight.toFloat()), 10.0f)
        }
        mBinding?.ivPreview?.setZoom(selectedZoom)
        selectedScrollPosition?.let { position ->
            mBinding?.ivPreview?.setPosition(position.x, position.y)
        }
    } else {
        if (stickerViewModel.selectedOptionLiveData.value != PostDialogOptionEnum.STORY) {
            mBinding?.ivPreview?.setZoomLimits(initialScale, 10.0f)
        } else {
            mBinding?.ivPreview?.setZoomLimits(maxOf(120.dpToPx().toFloat() / bitmapWidth.toFloat() , 120.dpToPx().toFloat() / bitmapHeight.toFloat()), 10.0f)
        }

        // A covering scale that is not positive falls back to 1.25.
        val scaleVal = if (initialScale > 0) initialScale else 1.25f
        mBinding?.ivPreview?.setZoom(scaleVal)
        mBinding?.ivPreview?.centerImageManually()
    }
}
