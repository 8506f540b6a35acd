package com.torradex.actioncards.feed.feature.snooze

import com.torradex.actioncards.feed.ui.common.BaseEvent

/** Events the [SnoozeViewModel] sends to its screen; it sends none so far. */
sealed class SnoozeEvent : BaseEvent
