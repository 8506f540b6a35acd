package com.torradex.actioncards.feed.feature.feedback

/** Reasons a user can give when voting a card not useful. */
enum class FeedbackType { NotRelevant, TooOften, Other }
