/*
 * After a 50 ms pause, returns the editor to its collapsed preview, with the sticker button
 * checked and cropping turned off.
 */
package com.jalreria.android.app.ui.donations

import android.view.View

import kotlinx.coroutines.delay

suspend fun StickerEditFragment.resetCollapsedPreview() {
    delay(50)
    mBinding?.tvEditHelperText?.visibility = View.GONE
    showPreviewCollapsedView()
    mBinding?.btnCameraSticker?.setChecked(true)
    mBinding?.btnCameraCrop?.setChecked(false)
    updateCropBoundaries(false)
    enableImageCrop(false)
}
