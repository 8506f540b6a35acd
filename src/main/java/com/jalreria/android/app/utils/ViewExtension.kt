/*
 * Keyboard show and hide extensions on a nullable View that return silently when the view, its
 * context or the InputMethodManager is missing, plus an Int density conversion.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.res.Resources

fun View?.showKeyboard() {
    val inputMethodManager = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return

    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

}

fun View?.hideKeyboard() {
    val inputMethodManager = this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return

    inputMethodManager.hideSoftInputFromWindow(this?.windowToken, 0)

}

val Int.toDp: Int
    get() {
        // Multiplies by the system display density and truncates, so 10 at density 2.75 gives 27.
        return (this * Resources.getSystem().displayMetrics.density).toInt()

    }
