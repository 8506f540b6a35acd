/*
 * Hides the camera helper text shown under the capture button.
 */
package com.jalreria.android.app.ui.donations

import android.view.View

internal fun hideVideoRestrictedText(fragment: StickerFragment) {
    fragment.mBinding?.tvCameraHelperText?.visibility = View.GONE
}
