package com.jalreria.android.app.ui.chat.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The member a chat info screen is about, passed as a navigation argument.
 */
@Parcelize
data class UserData(
    val id: String,
    val name: String,
    val image: String,
    val online: Boolean,
) : Parcelable
