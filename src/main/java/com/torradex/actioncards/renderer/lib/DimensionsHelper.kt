package com.torradex.actioncards.renderer.lib

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.floor
import kotlin.math.roundToInt

/** Converts between density-independent pixels and pixels for the given display. */
class DimensionsHelper(private val metrics: DisplayMetrics = Resources.getSystem().displayMetrics) {
    fun px(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun px(dp: Int): Int = px(dp.toFloat())

    /** Pixels to dp, rounded down. */
    fun dpFloor(px: Int): Int = floor(px / metrics.density).toInt()

    /** Dp to pixels, rounded down. */
    fun pxFloor(dp: Float): Int = floor(dp * metrics.density).toInt()
}
