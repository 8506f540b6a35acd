/*
 * Parcelable, Moshi-serializable text scaling settings: an on/off flag plus optional minimum and
 * maximum size strings, all defaulted.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TypographyScalingAttributes(
    val enabled: Boolean = false,
    val minimumSize: String? = null,
    val maximumSize: String? = null
) : Parcelable
