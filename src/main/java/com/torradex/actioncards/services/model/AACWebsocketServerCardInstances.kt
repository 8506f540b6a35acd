package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardFeed
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketServerCardInstances(
    val instances: List<Card>,
    val totalCards: Int,
) {
    /**
     * Copies instances into a new mutable list; totalCards is not carried into the feed.
     */
    fun toCardFeed(): CardFeed = CardFeed(instances.toMutableList())
}
