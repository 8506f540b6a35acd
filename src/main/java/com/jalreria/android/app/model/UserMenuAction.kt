/*
 * Describes a menu action by tag and title, with optional description and icon resource, plus an
 * enabled flag.
 */
package com.jalreria.android.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Android bundles.
 */
@Parcelize
data class UserMenuAction(
    val tag: MenuActionTag,
    val title: String,
    var description: String? = null,
    var iconResId: Int ?= null,
    var isEnabled: Boolean
) :  Parcelable
