/*
 * Holds the dismiss, snooze, voteUp and voteDown action settings for a card, each defaulting to a
 * fresh instance, so it can be parsed from JSON and passed in a Parcel.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CardActions(
    val dismiss: CardActionType = CardActionType(),
    val snooze: CardActionType = CardActionType(),
    val voteUp: CardVoteAction = CardVoteAction(),
    val voteDown: CardVoteAction = CardVoteAction(),
) : Parcelable
