/*
 * Shows a non-cancelable AlertDialog with the loading layout over the given activity;
 * startLoadingDialog creates a new one unless the current one is showing, and dismissDialog closes
 * it.
 */
package com.jalreria.android.app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalreria.android.app.databinding.LoadingLytBinding

class LoaderDialog(
    var activity: Activity,
) {

    private var alertDialog: AlertDialog? = null

    fun startLoadingDialog() {
        if (alertDialog?.isShowing == true)
            return

        val builder = AlertDialog.Builder(activity)
        val loadingBinding = LoadingLytBinding.inflate(LayoutInflater.from(activity))
        builder.setView(loadingBinding.root)
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    fun dismissDialog() {
        alertDialog?.dismiss()
    }
}
