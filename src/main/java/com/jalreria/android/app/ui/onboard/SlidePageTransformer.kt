/*
 * Turns each ViewPager2 page about its inner vertical edge, by 45 degrees for each page of offset.
 */
package com.jalreria.android.app.ui.onboard

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class SlidePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // A page left of centre hinges on its right edge, so at position -1 it shows rotationY
        // -45.
        if (position < 0f) {
            view.pivotX = view.width.toFloat()
        } else {
            view.pivotX = 0f
        }
        view.pivotY = view.height * 0.5f
        view.rotationY = 45f * position
    }
}
