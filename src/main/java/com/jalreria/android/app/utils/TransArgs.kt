/*
 * Carries a tag with an HtmlUiMessage as one Parcelable, with parceling generated by Parcelize.
 */
package com.jalreria.android.app.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransArgs (
    val tag:String,
    val value:HtmlUiMessage,
):Parcelable
