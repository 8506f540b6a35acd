/*
 * Callback contract the card list uses to report a finished submission, a vote, a snooze or a
 * dismissal for a card.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.feed.data.model.Card

interface ActionCardListActionHandler {
    fun onSubmitComplete(card: Card)
    fun onCardVote(card: Card, positive: Boolean)
    fun onSnooze(card: Card, isSwipe: Boolean)
    fun onDismiss(card: Card, isSwipe: Boolean)
}
