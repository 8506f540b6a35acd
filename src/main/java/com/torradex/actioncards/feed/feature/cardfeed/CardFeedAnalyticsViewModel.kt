/*
 * Turns card feed interactions into calls on a CardAnalyticsListener, adding to most events the
 * current stream length and the number of items counted as visible. Shared state links the
 * methods: onAdapterUpdated and onFilterEnabled set streamLength, and visibleFilteredItems
 * overrides the visible count while a filter is on. cardFeedVisible suppresses card-displayed and
 * stream-displayed events while the feed is hidden. lastSeenCards stops repeat card-displayed
 * events between consecutive markCardsDisplayed calls, and canSendStreamDisplayed lets
 * stream-displayed fire once per resetSeenState. Events sent before the stream length is set
 * report the previous value, or 0 at first.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import androidx.lifecycle.ViewModel
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.feedback.FeedbackType
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import com.torradex.actioncards.obfuscated.ApiCallDetails
import com.torradex.actioncards.obfuscated.CardAnalyticsListener
import com.torradex.actioncards.obfuscated.VideoEventType
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CardFeedAnalyticsViewModel(
    val aacStreamContainer: AACStreamContainer,
    private val aacAnalytics: CardAnalyticsListener,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Total item count reported with events; it starts at 0 and changes only through
     * onAdapterUpdated and onFilterEnabled.
     */
    var streamLength: Int = 0

    /**
     * When a filter is applied to the cards, the number of cards visible may differ from the number
     * of items on the stream ("itemsOnStream" param).
     */
    var visibleFilteredItems: Int? = null

    /**
     * Set by onFeedHiddenChanged; while false, card-displayed and stream-displayed events are
     * dropped, not queued for later.
     */
    private var cardFeedVisible = true

    // Ids of the cards reported as displayed by the last markCardsDisplayed call
    var lastSeenCards: List<String> = emptyList()

    /**
     * Latch cleared by the first stream-displayed event and restored only by resetSeenState, so
     * adapter updates in between send nothing more.
     */
    var canSendStreamDisplayed = true

    /**
     * A filter count takes priority; otherwise a multi-card feed counts every item and a
     * single-card feed counts 1. For example, with 12 items and no filter this gives 12 or 1, and
     * with a filter showing 4 it gives 4 whatever the feed type.
     */
    private fun getVisibleItems(itemsOnStream: Int) = visibleFilteredItems ?: if (aacStreamContainer.isMultiCardFeed) {
        itemsOnStream
    } else {
        1
    }

    private fun onCardDisplayed(card: Card, index: Int) {
        // lastSeenCards is still updated by markCardsDisplayed while hidden, so a card seen while
        // hidden is not reported once the feed reappears unless it first leaves the displayed
        // list.
        if (!cardFeedVisible) return
        aacAnalytics.onCardDisplayed(
            card = card,
            isTopView = true,
            cardPositionInStream = index,
            streamLength = streamLength,
            streamLengthVisible = getVisibleItems(streamLength)
        )
    }

    fun markCardsDisplayed(cards: List<Card>, positionList: List<Int>) {
        // positionList is read in parallel with cards and must be at least as long, or indexing it
        // throws.
        for (index in cards.indices) {
            val card = cards[index]
            // Only cards missing from the previous call are reported: previous [a, b] and now [b,
            // c] reports just c.
            if (!lastSeenCards.contains(card.instance.id)) {
                onCardDisplayed(card, positionList[index])
                AacsdkGlobal.factory.getInstance()?.addCardId(card.instance.id)
            }
        }
        // Replaced rather than merged, so a card that scrolls out and back in is reported again.
        lastSeenCards = cards.map { it.instance.id }
    }

    fun onActionView(card: Card?, cardPositionInStream: Int, url: String?, detail: String?) {
        // A null card is sent with an empty id and an empty status.
        aacAnalytics.userRedirected(
            cardId = card?.instance?.id ?: "",
            cardStatus = card?.instance?.status.orEmpty(),
            isTopView = true,
            isUrl = true,
            url = url,
            detail = detail,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = getVisibleItems(streamLength),
            subviewTitle = null,
            subviewId = null
        )
    }

    fun onAdapterUpdated(itemsOnStream: Int = 0) {
        streamLength = itemsOnStream
        // Every adapter update attempts a stream-displayed event, but the latch lets only the
        // first one after a reset through.
        onStreamDisplayed()
    }

    fun onCardVoteDown(
        card: Card,
        source: ActionSource,
        cardPositionInStream: Int = 0,
        feedbackType: FeedbackType,
        message: String?
    ) {
        aacAnalytics.onCardFeedback(
            card = card,
            source = source,
            isTopView = true,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = getVisibleItems(streamLength),
            feedbackType = feedbackType,
            message = message,
        )
    }

    fun onCardVoteUp(card: Card, source: ActionSource, cardPositionInStream: Int = 0) {
        aacAnalytics.onCardVotedUp(
            card = card,
            source = source,
            isTopView = true,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = getVisibleItems(streamLength),
        )
    }

    fun onFeedHiddenChanged(hidden: Boolean) {
        cardFeedVisible = !hidden
    }

    fun onFilterDisabled() {
        visibleFilteredItems = null
    }

    fun onFilterEnabled(cardFeedSize: Int, visibleElements: Int) {
        // Disabling the filter clears only the visible count, so streamLength keeps cardFeedSize
        // until the next adapter update.
        streamLength = cardFeedSize
        visibleFilteredItems = visibleElements
    }

    fun onInlineVideoCompleted(
        mediaAttributes: MediaAttributes,
        cardStatus: String,
        cardPositionInStream: Int = 0
    ) {
        // Video events carry no stream length or visible count, unlike the card events.
        aacAnalytics.onVideoEvent(
            cardId = mediaAttributes.cardInstanceId,
            cardStatus = cardStatus,
            cardPositionInStream = cardPositionInStream,
            url = mediaAttributes.src,
            eventType = VideoEventType.VIDEO_COMPLETED,
            isTopView = true
        )
    }

    fun onInlineVideoPlayed(
        mediaAttributes: MediaAttributes,
        cardStatus: String,
        cardPositionInStream: Int = 0
    ) {
        aacAnalytics.onVideoEvent(
            cardId = mediaAttributes.cardInstanceId,
            cardStatus = cardStatus,
            cardPositionInStream = cardPositionInStream,
            url = mediaAttributes.src,
            eventType = VideoEventType.VIDEO_PLAYED,
            isTopView = true
        )
    }

    fun onPayloadTriggered(
        card: Card?,
        cardPositionInStream: Int,
        payload: Map<String, Any>,
        detail: String?
    ) {
        // Same report as onActionView, but flagged as a non-URL redirect carrying the payload.
        aacAnalytics.userRedirected(
            cardId = card?.instance?.id ?: "",
            cardStatus = card?.instance?.status.orEmpty(),
            isTopView = true,
            isUrl = false,
            url = null,
            payload = payload,
            detail = detail,
            cardPositionInStream = cardPositionInStream,
            streamLength = streamLength,
            streamLengthVisible = getVisibleItems(streamLength),
            subviewTitle = null,
            subviewId = null
        )
    }

    fun onRequestFailedAnalyticsEvents(apiCallDetails: ApiCallDetails) {
        aacAnalytics.onApiCall(apiCallDetails)
    }

    fun onRuntimeVarsUpdated(cards: List<Card>) {
        // Positions are indices within the given list and the length is its size, not the
        // streamLength field; cards with no runtime variables are skipped.
        cards.forEachIndexed { index, card ->
            if (card.runtimeVariables.isNotEmpty()) {
                aacAnalytics.onRuntimeVarsUpdated(
                    card = card,
                    isTopView = true,
                    cardPositionInStream = index,
                    streamLength = cards.size,
                    streamLengthVisible = getVisibleItems(cards.size)
                )
            }
        }
    }

    fun onStreamDisplayed() {
        if (cardFeedVisible && canSendStreamDisplayed) {
            aacAnalytics.onStreamDisplayed(
                isTopView = true,
                streamLength = streamLength,
                streamLengthVisible = getVisibleItems(streamLength)
            )
            canSendStreamDisplayed = false
        }
    }

    fun onUserFileUpload(
        card: Card,
        cardPositionInStream: Int = 0,
        response: CardResponse,
        eventName: String
    ) {
        aacAnalytics.onCardResponse(
            cardId = card.instance.id,
            cardStatus = card.instance.status,
            isTopView = true,
            eventName = eventName,
            cardPositionInStream = cardPositionInStream,
            response = response
        )
    }

    /**
     * After this the next markCardsDisplayed reports every card it receives and the next
     * onStreamDisplayed sends again.
     */
    fun resetSeenState() {
        lastSeenCards = emptyList()
        canSendStreamDisplayed = true
    }
}
