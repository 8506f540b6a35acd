/*
 * Parcelable record of one list entry whose isSelected flag can change after creation.
 */
package com.jalreria.android.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogItem(
    val id: String,
    val name: String,
    val shortName: String? = "",
    val index: Int,
    var isSelected: Boolean,
    val data: Int? = 0
) : Parcelable
