package com.torradex.actioncards.feed.feature.videoplayer

import com.torradex.actioncards.feed.ui.common.BaseEvent

/** Events the [VideoPlayerViewModel] sends to its screen; it sends none so far. */
sealed class VideoPlayerEvent : BaseEvent
