/*
 * Turns on the shared loader while FFmpeg trims a video.
 */
package com.jalreria.android.app.ui.donations

internal fun showTrimLoader(fragment: StickerFragment) {
    fragment.showLoader(true)
}
