package com.torradex.actioncards.renderer.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outline with corners rounded by [radius] pixels, used to clip a button's content and shadow. */
class ClippedCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
