/*
 * Declares two no-argument callbacks, one each for left and right buttons.
 */
package com.jalreria.android.app.utils

interface DialogCallback {
    fun leftButtonCallBack()
    fun rightButtonCallBack()
}
