/*
 * Waits 200 ms, creates the collapse MediaPlayer only when none exists, then opens the given
 * video.
 */
package com.jalreria.android.app.ui.donations

import android.media.MediaPlayer

import kotlinx.coroutines.delay

suspend fun StickerEditFragment.openCollapseVideoAfterDelay(data: String) {
    delay(200)
    mediaPlayerCollapse ?: run {
        mediaPlayerCollapse = MediaPlayer()
    }
    openCollapseVideo(data)
}
