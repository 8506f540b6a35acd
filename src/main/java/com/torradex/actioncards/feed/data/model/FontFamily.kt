package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This class represents the font family
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FontFamily(
    /**
     * This variable refers to a font family
     */
    var fontFamily: String,
    /**
     * This variable refers to font family source
     */
    var src: String? = null,
    /**
     * This variable refers to a weight of be used in the text style
     */
    var weight: String,
    /**
     * This field refers to a style to be used in the text
     */
    var style: String

) : Parcelable
