/*
 * Wraps a mutable list of cards parsed from JSON. It can tell whether another feed holds the same
 * card instance ids in the same order, and it logs each outcome.
 */
package com.torradex.actioncards.feed.data.model

import com.torradex.actioncards.feed.lib.Logger
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFeed(
    val cardInstances: MutableList<Card> = mutableListOf()
) {
    /**
     * Returns false for a null feed or a different size, which skips the per-card comparison.
     */
    fun equalCards(newFeed: CardFeed?): Boolean = if (
        newFeed == null ||
        cardInstances.size != newFeed.cardInstances.size
    ) {
        Logger.debug("FeedUpdate CardFeed.equalCards \uD83D\uDFE1")
        false
    } else {
        // Only instance ids are compared, position by position, so reordered or otherwise changed
        // cards with matching ids still count as equal only when their order also matches.
        cardInstances.forEachIndexed { idx, card ->
            if (card.instance.id != newFeed.cardInstances[idx].instance.id) {
                Logger.debug("FeedUpdate CardFeed.equalCards \uD83D\uDFE1")
                return false
            }
        }
        Logger.debug("FeedUpdate CardFeed.equalCards \u26AA\uFE0F")
        true
    }
}
