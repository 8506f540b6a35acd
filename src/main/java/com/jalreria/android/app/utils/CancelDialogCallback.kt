/*
 * Callbacks for a dialog's left and right buttons and its cancellation.
 */
package com.jalreria.android.app.utils

interface CancelDialogCallback {
    fun leftButtonCallBack()
    fun rightButtonCallBack()
    fun cancelCallBack()

}
