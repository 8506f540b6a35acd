/*
 * Click listener that drops clicks arriving within defaultInterval milliseconds of the last
 * accepted one and passes the others to onSafeCLick.
 */
package com.jalreria.android.app.utils

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(
    private var defaultInterval: Int,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // elapsedRealtime is a monotonic clock. With 800, a click 500 ms after the last accepted
        // one is dropped, and a dropped click does not restart the window.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) return
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
