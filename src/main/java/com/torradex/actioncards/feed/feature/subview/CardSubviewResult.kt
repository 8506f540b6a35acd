package com.torradex.actioncards.feed.feature.subview

/** How a card's subview closed, returned to the feed as the subview's result. */
enum class CardSubviewResult {
    Cancelled, Submitted
}
