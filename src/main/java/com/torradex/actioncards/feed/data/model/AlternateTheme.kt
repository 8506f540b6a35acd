/*
 * Parcelable, JSON-mapped wrapper holding an optional dark Themes value, null by default.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AlternateTheme(
    val dark: Themes? = null
) : Parcelable
