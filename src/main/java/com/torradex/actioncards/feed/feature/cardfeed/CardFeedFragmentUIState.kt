/*
 * Models the states of the card feed screen. Each state carries a flag saying whether the card
 * feed must be updated; only EmptyFeed, NonEmptyFeed and Reauthenticated set it to true.
 */
package com.torradex.actioncards.feed.feature.cardfeed

sealed class CardFeedFragmentUIState(val requiresCardFeedUpdate: Boolean) {

    object Loading : CardFeedFragmentUIState(false)

    object NoNewCards : CardFeedFragmentUIState(false)

    class EmptyFeed(val onBoardingEnabled: Boolean, val areCardsFiltered: Boolean = false) :
        CardFeedFragmentUIState(true)

    class NonEmptyFeed(val onBoardingEnabled: Boolean, val areCardsFiltered: Boolean = false) :
        CardFeedFragmentUIState(true)

    object DataError : CardFeedFragmentUIState(false)

    object NetworkError : CardFeedFragmentUIState(false)

    object NetworkErrorOnSwipe : CardFeedFragmentUIState(false)

    object DataErrorOnSwipe : CardFeedFragmentUIState(false)

    object Reauthenticated : CardFeedFragmentUIState(true)
}
