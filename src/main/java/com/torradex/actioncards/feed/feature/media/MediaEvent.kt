package com.torradex.actioncards.feed.feature.media

import com.torradex.actioncards.feed.ui.common.BaseEvent

/** Events the [MediaViewModel] sends to its screen; it sends none so far. */
sealed class MediaEvent : BaseEvent
