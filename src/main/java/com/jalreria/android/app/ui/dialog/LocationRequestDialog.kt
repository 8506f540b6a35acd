/*
 * Builds a non-cancelable two-button AlertDialog over the given activity from the force-update
 * layout, filling its title, content and button labels from the caller's strings. Either button
 * reports its choice to dialogListener, true for allow and false for cancel, then dismisses the
 * dialog.
 */
package com.jalreria.android.app.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalreria.android.app.databinding.ForceUpdateDialogBinding

class LocationRequestDialog(var activity: Activity) {

    private var alertDialog: AlertDialog? = null

    var dialogListener : ((Boolean) -> Unit)? = null

    fun startLocationRequestDialog(title: String, content: String, cancel: String, allow: String)  {
        // A second call while the dialog is showing is ignored, so the earlier texts remain on
        // screen.
        if (alertDialog?.isShowing == true)
            return

        val builder = AlertDialog.Builder(activity)
        val dialogBinding = ForceUpdateDialogBinding.inflate(LayoutInflater.from(activity))
        dialogBinding.btnClose.setOnClickListener {
            dialogListener?.invoke(false)
            alertDialog?.dismiss()
        }
        dialogBinding.btnUpdate.setOnClickListener {
            dialogListener?.invoke(true)
            alertDialog?.dismiss()
        }
        dialogBinding.btnClose.text = cancel
        dialogBinding.btnUpdate.text = allow
        dialogBinding.tvTitle.text = title
        dialogBinding.tvContent.text = content

        builder.setView(dialogBinding.root)
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }
}
