package com.jalreria.android.app.ui.custom

import java.lang.ref.WeakReference

/**
 * Keeps one feed video playing at a time: when a player starts, the one that played before it is
 * paused.
 */
object VideoPlayerManager {

    private var current: WeakReference<NewsFeedVideoPlayer>? = null

    fun setCurrentPlayer(player: NewsFeedVideoPlayer) {
        val previous = current?.get()
        if (previous != null && previous !== player) previous.pausePlayer()
        current = WeakReference(player)
    }

    fun clearCurrentPlayer(player: NewsFeedVideoPlayer) {
        current = null
    }

    fun clearIfCurrent(player: NewsFeedVideoPlayer) {
        if (current?.get() === player) current = null
    }
}
