package com.torradex.actioncards.feed.feature.overlay

import com.torradex.actioncards.feed.ui.common.BaseEvent

/** Events the [CardModalActionDialogViewModel] sends to its screen; it sends none so far. */
sealed class CardModalActionDialogEvent : BaseEvent
