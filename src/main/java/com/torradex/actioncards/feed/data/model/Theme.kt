/*
 * Holds a named theme as nested maps of colours, typography and shapes, parcelable and read
 * through a Moshi generated adapter; every property defaults to empty.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class Theme(
val name: String = "",
val colors: Map<String, Map<String, Color>> = hashMapOf(),
val typography: Map<String, Typography> = hashMapOf(),
val shape: Map<String, Map<String, @RawValue Any>> = hashMapOf()
) : Parcelable
