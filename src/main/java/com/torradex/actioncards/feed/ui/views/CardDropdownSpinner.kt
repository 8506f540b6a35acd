/*
 * Reports when a Spinner's dropdown opens and closes: a click sets a flag and calls the open
 * callback, and the next regained window focus with the flag set clears it and calls the close
 * callback.
 */
package com.torradex.actioncards.feed.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

@SuppressLint("AppCompatCustomView")
class CardDropdownSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Spinner(context, attrs) {

    /**
     * Keeps a focus regain without a prior click from firing onCloseListener.
     */
    private var openInitiated: Boolean = false

    var onOpenListener: () -> Unit = {}

    var onCloseListener: () -> Unit = {}

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The window gets its focus back once the opened dropdown is dismissed
        if (openInitiated && hasWindowFocus) {
            openInitiated = false
            onCloseListener()
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun performClick(): Boolean {
        openInitiated = true
        onOpenListener()
        return super.performClick()
    }
}
