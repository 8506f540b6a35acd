/*
 * Events the card feed hands to its UI layer. Dismiss, snooze and card-response events carry a
 * CardOperationResult that toAACCardActionResult converts for callers; the rest carry only UI
 * state or nothing.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.ui.common.BaseEvent

sealed class CardFeedEvent : BaseEvent {
    class DismissCard(val result: CardOperationResult) : CardFeedEvent()
    class SnoozeCard(val result: CardOperationResult) : CardFeedEvent()
    object ShowLoadThemeFragment : CardFeedEvent()
    class ChangeUIState(val state: CardFeedFragmentUIState) : CardFeedEvent()
    object UpdateViewSize : CardFeedEvent()
    class SendCardResponse(
        val card: Card,
        val result: CardOperationResult,
        val response: CardResponse,
        val postSubmissionUrl: String? = null,
        val actionPayload: Map<String, Any>? = null
    ) : CardFeedEvent()
}
