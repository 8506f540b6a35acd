/*
 * Receives an OK or cancel choice together with the possibly null CommonAlertDialogArg it
 * concerns.
 */
package com.jalreria.android.app.ui.dialog

interface CommonAlertDialogCallback {
    fun onOk(arg: CommonAlertDialogArg?)
    fun onCancel(arg: CommonAlertDialogArg?)
}
