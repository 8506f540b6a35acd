/*
 * Holds the title, description, button labels and visibility flags, a type tag defaulting to
 * "common_dialog" and optional extra Parcelable data for an alert dialog.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonAlertDialogArg(
    val title: String = "",
    val description: String = "",
    val cancelLabel: String = "",
    val okLabel: String = "",
    val type: String = "common_dialog",
    val showCancelButton: Boolean = true,
    val showOkButton: Boolean = true,
    val extraData: Parcelable? = null
) : Parcelable
