/*
 * One selectable category row, parcelable; on Continue, the fragment copies key and
 * localisationKey into registration state.
 */
package com.jalreria.android.app.ui.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupSelectionData(
    val key: String,
    val fundraising_category: FundRaisingCategory,
    val heading: String,
    val description: String,
    val detail: String,
    val localisationKey: String
) : Parcelable
