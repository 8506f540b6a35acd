package com.torradex.actioncards.feed.data.model

/** Card events passed to a stream container's card event handler. */
enum class AACCardEvent {
    Submitted, SubmitFailed, Dismissed, DismissFailed, Snoozed, SnoozeFailed, VotedUseful, VotedNotUseful
}
