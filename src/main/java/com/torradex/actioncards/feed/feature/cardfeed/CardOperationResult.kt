/*
 * Carries the outcome of an operation on a card. There is one subclass each for success, data
 * error and network error, and each holds the card, the ActionSource and an optional snooze time.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.Card

import org.threeten.bp.LocalDateTime

/**
 * snoozeDateTime defaults to null in every subclass.
 */
sealed class CardOperationResult(
    val card: Card,
    val source: ActionSource,
    val snoozeDateTime: LocalDateTime?
) {
    class Success(
        card: Card,
        source: ActionSource,
        snoozeDateTime: LocalDateTime? = null
    ) : CardOperationResult(card, source, snoozeDateTime)

    class DataError(
        card: Card,
        source: ActionSource,
        snoozeDateTime: LocalDateTime? = null
    ) : CardOperationResult(card, source, snoozeDateTime)

    class NetworkError(
        card: Card,
        source: ActionSource,
        snoozeDateTime: LocalDateTime? = null
    ) : CardOperationResult(card, source, snoozeDateTime)
}
