package com.jalreria.android.app.ui.custom

/**
 * Told the size of a video once the player knows it.
 */
interface VideoPlayerCallback {
    fun mediaDimensions(videoWidth: Int, videoHeight: Int)
}
