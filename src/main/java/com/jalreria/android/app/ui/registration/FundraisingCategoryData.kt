/*
 * Parcelable key, title and localisation key describing one fundraising category.
 */
package com.jalreria.android.app.ui.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FundraisingCategoryData(
    val key: String,
    val title: String,
    val localisationKey: String
) : Parcelable
