/*
 * Parcelable, JSON-mapped swipe and overflow flags, each defaulting to true when its key is
 * absent.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CardActionType(
    val swipe: Boolean = true,
    val overflow: Boolean = true,
) : Parcelable
