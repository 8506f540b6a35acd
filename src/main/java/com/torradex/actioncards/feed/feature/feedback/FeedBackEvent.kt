package com.torradex.actioncards.feed.feature.feedback

import com.torradex.actioncards.feed.ui.common.BaseEvent

/** Events the [FeedbackViewModel] sends to its screen; it sends none so far. */
sealed class FeedBackEvent : BaseEvent
