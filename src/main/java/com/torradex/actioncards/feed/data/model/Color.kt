package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both properties are required. Neither has a default, so JSON missing either one fails to parse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Color(
    val color: String,
    val opacity: Float
) : Parcelable
