/*
 * Groups the feed and workflow themes with the font families, each with a default, so the class
 * can be read from JSON and parcelled.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Themes(
    val feed: Theme = Theme(),
    val workflow: Theme = Theme(),
    val fontFamilies: List<FontFamily> = arrayListOf(),
) : Parcelable
