/*
 * Waits 200 ms, creates a MediaPlayer only if none exists, then opens the video.
 */
package com.jalreria.android.app.ui.donations

import android.media.MediaPlayer

import kotlinx.coroutines.delay

suspend fun StickerEditFragment.openVideoAfterDelay(data: String) {
    delay(200)
    mediaPlayer ?: run {
        mediaPlayer = MediaPlayer()
    }
    openVideo(data)
}
