/*
 * Shows a fixed toast when trimming or reading a video fails.
 */
package com.jalreria.android.app.ui.donations

import com.jalreria.android.app.utils.showToast

internal fun notifyTrimFailed(fragment: StickerFragment) {
    fragment.showToast("Something went wrong while processing the video")
}
