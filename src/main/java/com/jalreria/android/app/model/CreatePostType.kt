/*
 * Pairs a PostType with its title string and optional description and image resources; Parcelize
 * lets it travel through Bundles.
 */
package com.jalreria.android.app.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePostType(
    val type: PostType,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int?,
    @DrawableRes val imageResId: Int?
) : Parcelable
