/*
 * Called by the recording countdown each second to advance the ring and show the elapsed time.
 */
package com.jalreria.android.app.ui.donations

import android.graphics.drawable.GradientDrawable
import com.jalreria.android.app.utils.DateUtil
import kotlin.jvm.internal.Ref

internal fun updateProgressOnTick(
    fragment: StickerFragment,
    tick: Ref.IntRef,
    millisUntilFinished: Long,
    drawableRed: GradientDrawable,
    drawableBlack: GradientDrawable
) {
    // Post-increment: the ring gets the old count, so the first tick shows 0.
    fragment.mBinding?.progress2?.let { progressView ->
        progressView.progress = tick.element++
    }
    // Elapsed recording time out of the 90 second maximum
    val duration = 90000L - millisUntilFinished
    fragment.mBinding?.mtvDuration?.text = with(DateUtil) { duration.formatMilliseconds() }
    fragment.context?.let {
        // The label turns red for the last 10 s. With 9 000 ms left, duration is 81 000, which is
        // not below 80 000, so red is used.
        fragment.mBinding?.mtvDuration?.background = if (duration < 80000) {
            drawableBlack
        } else {
            drawableRed
        }
    }
}
