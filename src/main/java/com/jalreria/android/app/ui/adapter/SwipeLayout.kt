/*
 * onInterceptTouchEvent watches each gesture and claims it once the finger has moved sideways past
 * the touch slop. onTouchEvent then drags the first child and settles it when the finger lifts.
 * downX and startOffset record the finger's x and the child's translation when the gesture starts.
 */
package com.jalreria.android.app.ui.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Row that slides its first child sideways under a horizontal drag, uncovering the views laid
 * behind it (as far as the widest of them). On release it snaps open or closed, whichever is
 * nearer. Swiping can be switched off.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var swipeEnabled = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        // Disabling closes the row at once, with no animation.
        if (!enabled) getChildAt(0)?.translationX = 0f
    }

    /**
     * Width of the widest child after the first: for children 120 and 80 pixels wide it is 120,
     * and with no such child it is 0.
     */
    private fun maxOffset(): Float =
        (1 until childCount).maxOfOrNull { getChildAt(it).width }?.toFloat() ?: 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled || childCount < 2) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = getChildAt(0).translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                // Stops the parent from taking the gesture back once a sideways drag has started.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled || childCount < 2) return super.onTouchEvent(event)
        val content = getChildAt(0)
        val max = maxOffset()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = content.translationX
            }
            MotionEvent.ACTION_MOVE ->
                content.translationX = (startOffset + event.x - downX).coerceIn(-max, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Opens when more than half the hidden width is showing: at -70 with max 120, 70 >
                // 60, so the child animates to -120.
                val open = -content.translationX > max / 2
                content.animate().translationX(if (open) -max else 0f).start()
                dragging = false
            }
        }
        return true
    }
}
