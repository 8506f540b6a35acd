/*
 * Carries one overflow flag, true by default, that Moshi reads from JSON and Android parcels can
 * carry.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CardVoteAction(val overflow: Boolean = true) : Parcelable
