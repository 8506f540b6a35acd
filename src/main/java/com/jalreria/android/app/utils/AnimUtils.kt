/*
 * Slides a view down out of its own height, or up into it, over 500 ms with view animations, and
 * sets visibility right after the animation starts.
 */
package com.jalreria.android.app.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object AnimUtils {

    fun slideToBottom(view: View) {
        // Moves the view on Y from offset 0 to its height, so a 200 px tall view ends 200 px
        // lower.
        val animation = TranslateAnimation(
            0.0f,
            0.0f,
            0.0f,
            view.height.toFloat()
        )
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    fun slideToTop(view:View){
        val animation = TranslateAnimation(
            0.0f,
            0.0f,
            view.height.toFloat(), 0.0f
        )
        animation.duration = 500
        animation.fillAfter = true
        view.startAnimation(animation)
        view.visibility = View.VISIBLE
    }
}
