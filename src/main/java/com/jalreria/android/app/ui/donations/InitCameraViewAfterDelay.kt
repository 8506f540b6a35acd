/*
 * Waits half a second, then on the main context refreshes the camera view's layout, sets its
 * facing to its current value and opens it.
 */
package com.jalreria.android.app.ui.donations

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun initCameraViewAfterDelay(fragment: StickerFragment) {
    delay(500) // Delay of 500 milliseconds
    withContext(fragment.localMainScope) {
        fragment.mCameraView?.invalidate()

        fragment.mCameraView?.requestLayout()
        val cameraFacing = fragment.mCameraView?.facing
        // Skipped when the view or its facing is null.
        cameraFacing?.let {
            fragment.mCameraView?.facing = it
        }
        fragment.mCameraView?.open()
    }
}
