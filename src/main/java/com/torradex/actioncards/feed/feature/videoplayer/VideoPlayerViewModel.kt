/*
 * Holds the video URL, description, card context and top-view flag for the full-screen player, and
 * reports played and completed video events to the card event tracker. Both reporting methods send
 * the same card id, status, stream position, URL and expanded flag, and they differ only in event
 * type.
 */
package com.torradex.actioncards.feed.feature.videoplayer

import androidx.annotation.Keep
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.ui.common.BaseViewModel
import com.torradex.actioncards.obfuscated.CardEventTracker
import com.torradex.actioncards.obfuscated.VideoEventType
import com.torradex.actioncards.sdk.AACStreamContainer

/**
 * The isTopView flag is reported to analytics as isExpanded.
 */
@Keep
internal class VideoPlayerViewModel(
    val uri: String,
    val description: String,
    private val cardFeedContext: CardFeedContext,
    private val isTopView: Boolean,
    private val aacAnalytics: CardEventTracker,
    val aacStreamContainer: AACStreamContainer
) : BaseViewModel<VideoPlayerEvent>() {

    /**
     * A null status is sent as an empty string.
     */
    private val cardStatus get() = cardFeedContext.cardStatus ?: ""
    /**
     * A null id reads as empty, which makes the activity finish in onCreate.
     */
    val cardId get() = cardFeedContext.cardId ?: ""

    /**
     * Called by the activity's listener when playback reaches STATE_ENDED.
     */
    fun sendVideoCompletedAnalytics() {
        aacAnalytics.onVideoEvent(
            cardId = cardId,
            cardStatus = cardStatus,
            position = cardFeedContext.cardPositionInStream,
            url = uri,
            eventType = VideoEventType.VIDEO_COMPLETED,
            isExpanded = isTopView
        )
    }

    /**
     * Called on every transition to STATE_READY.
     */
    fun sendVideoPlayedAnalytics(){
        aacAnalytics.onVideoEvent(
            cardId = cardId,
            cardStatus = cardStatus,
            position = cardFeedContext.cardPositionInStream,
            url = uri,
            eventType = VideoEventType.VIDEO_PLAYED,
            isExpanded = isTopView
        )
    }
}
