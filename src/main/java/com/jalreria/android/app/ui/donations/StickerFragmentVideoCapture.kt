/*
 * Disables long press until finishVideo, then creates the file, starts the countdown and records
 * into it.
 */
package com.jalreria.android.app.ui.donations

import com.jalreria.android.app.utils.createVideoFile

internal fun startVideoCapture(fragment: StickerFragment) {
    fragment.mBinding?.flCapture?.isLongClickable = false
    fragment.mFile = fragment.context?.createVideoFile()
    fragment.resetProgress()
    fragment.mFile?.let { fragment.mCameraView?.takeVideoSnapshot(it) }
}
