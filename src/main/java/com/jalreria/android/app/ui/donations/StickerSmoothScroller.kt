package com.jalreria.android.app.ui.donations

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the vertical sticker list so the target item (the first of a chip's group) lands at the top.
 */
class StickerSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
