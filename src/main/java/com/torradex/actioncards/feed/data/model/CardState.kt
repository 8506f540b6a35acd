package com.torradex.actioncards.feed.data.model

/**
 * Where a card is in its life on screen. The "-ing" states are in progress and the "-ed" states
 * are done.
 */
enum class CardState {
    Active, Completing, Completed, SingleStepCompleted, Dismissing, Dismissed, Snoozing, Snoozed
}
