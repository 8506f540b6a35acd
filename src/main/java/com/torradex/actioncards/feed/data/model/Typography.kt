/*
 * Describes text styling as strings, plus a line-height multiplier, nested scaling attributes and
 * an optional font family name, all with defaults for JSON reading and parcelling.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Typography(
    val align: String = "",
    val weight: String = "",
    val style: String = "",
    val size: String = "",
    val transform: String = "",
    val lineHeight: Float = 1F,
    val scaling: TypographyScalingAttributes = TypographyScalingAttributes(),
    val fontFamily: String? = null,
) : Parcelable
