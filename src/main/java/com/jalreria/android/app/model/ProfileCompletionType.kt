/*
 * One profile item with its title id and optional description id; by default an item is incomplete
 * and enabled.
 */
package com.jalreria.android.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileCompletionType(
    val type: ProfileItemType,
    val titleResId: Int,
    val descriptionResId: Int?,
    val isCompleted: Boolean = false,
    val isEnabled: Boolean = true
) : Parcelable
