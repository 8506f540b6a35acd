/*
 * A RecyclerView whose scrolling can be switched off at runtime through setScrollingEnabled, which
 * sets the private flag read by both touch overrides. While scrolling is disabled it never
 * intercepts touches from its children, and it passes only ACTION_DOWN on to the base touch
 * handling, so moves, drags and flings are dropped.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView : RecyclerView {
    private var isScrollDisabled: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (!isScrollDisabled) {
            return super.onInterceptTouchEvent(e)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!isScrollDisabled) {
            return super.onTouchEvent(e)
        }
        if (e?.action == MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(e)
        }
        return false
    }

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollDisabled = !enabled
    }
}
