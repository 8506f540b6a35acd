/*
 * Describes an action taken on a card: submitting named values from a button, snoozing it for a
 * number of seconds, or dismissing it.
 */
package com.torradex.actioncards.sdk

import com.torradex.actioncards.feed.data.model.Card

sealed class AACCardAction(val card: Card) {

    class Submit(card: Card, val submitButtonName: String, val values: MutableMap<String, Any> = mutableMapOf()) :
            AACCardAction(card)

    class Snooze(card: Card, val timeInSeconds: Long) :
            AACCardAction(card)

    class Dismiss(card: Card) :
            AACCardAction(card)
}
