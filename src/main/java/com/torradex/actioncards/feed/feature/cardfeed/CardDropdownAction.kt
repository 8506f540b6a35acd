package com.torradex.actioncards.feed.feature.cardfeed

/** What an entry of a card's overflow dropdown does; NONE marks a separator row. */
enum class CardDropdownAction {
    NONE, VOTING_USEFUL, VOTING_NOT_USEFUL, SNOOZE, DISMISS
}
