/*
 * Tells DiffUtil how to match cards between list updates by comparing only the instance id.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import androidx.recyclerview.widget.DiffUtil
import com.torradex.actioncards.feed.data.model.Card

class CardDiffCallback : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean = cardsAreTheSame(oldItem, newItem)

    /**
     * Content equality also uses only the id, so a card with an unchanged id is never reported as
     * changed, even if its other fields differ.
     */
    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean = cardsAreTheSame(oldItem, newItem)

    private fun cardsAreTheSame(oldCard: Card, newCard: Card): Boolean =
        oldCard.instance.id == newCard.instance.id
}
