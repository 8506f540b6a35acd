/*
 * Shows a blocking update prompt over the given activity with texts supplied by the caller. Close
 * dismisses the prompt and finishes the activity. Update opens the app's store listing and leaves
 * the prompt open. The created dialog is stored, so repeat calls and dismissDialog act on the same
 * instance.
 */
package com.jalreria.android.app.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalreria.android.app.databinding.ForceUpdateDialogBinding

class ForceUpdateDialog(
    var activity: Activity
) {
    private var alertDialog: AlertDialog? = null

    fun startForceUpdateDialog(
        title: String,
        content: String,
        close: String,
        update: String
    ) {
        // A second call while the prompt is showing returns here instead of stacking another
        // dialog.
        if (alertDialog?.isShowing == true) {
            return
        }

        val builder = AlertDialog.Builder(activity)

        val mBinding = ForceUpdateDialogBinding.inflate(LayoutInflater.from(activity))

        mBinding.btnClose.setOnClickListener {
            alertDialog?.dismiss()
            activity.finish()
        }

        mBinding.btnUpdate.setOnClickListener {
            openUpdatePage()
        }

        mBinding.run {
            btnClose.text = close
            btnUpdate.text = update
            tvTitle.text = title
            tvContent.text = content
        }
        builder.setView(mBinding.root)
        // Not cancelable, so back presses and outside touches leave the prompt open.
        builder.setCancelable(false)

        alertDialog = builder.create()
        alertDialog?.show()
    }

    private fun openUpdatePage() {
        // Tries the store app's market scheme first and falls back to the web listing when no
        // activity handles that scheme.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.jalreria.android.app")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.jalreria.android.app")
                )
            )
        }
    }

    fun dismissDialog() {
        alertDialog?.dismiss()
    }
}
