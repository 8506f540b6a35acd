package com.torradex.actioncards.feed.feature.overlay

/** What the user chose in a card's overflow sheet; returned to the feed as the overlay's result. */
enum class ModalActionType {
    dismiss, snooze, feedbackPositive, feedbackNegative, cancel
}

/** Receives the choice made in a card's overflow sheet. */
internal interface ModalActionHandler {
    fun onDismiss()
    fun onFeedback(positive: Boolean)
    fun onSnooze()
}
