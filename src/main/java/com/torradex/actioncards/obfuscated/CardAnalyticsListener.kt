/*
 * Declares the callbacks that report card display and user interaction events to an analytics
 * receiver. Most of them carry the card's place in the stream, the total and visible stream
 * lengths, and whether the event came from the top view. The position and length values are
 * nullable for when they are unknown. Video, subview, response and redirect events name the card
 * by id and status strings instead of passing a Card object.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.feedback.FeedbackType

/**
 * Implementers receive every event through these methods. The interface holds no state and sets no
 * order in which the methods must be called.
 */
public interface CardAnalyticsListener {
  public fun onApiCall(apiCallDetails: ApiCallDetails)
  public fun onStreamDisplayed(
    isTopView: Boolean,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
  public fun onCardDisplayed(
    card: Card,
    isTopView: Boolean,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
  public fun onCardVotedUp(
    card: Card,
    source: ActionSource,
    isTopView: Boolean,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
  public fun onCardFeedback(
    card: Card,
    source: ActionSource,
    isTopView: Boolean,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?,
    feedbackType: FeedbackType,
    message: String?
  )
  public fun onRuntimeVarsUpdated(
    card: Card,
    isTopView: Boolean,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
  public fun onVideoEvent(
    cardId: String,
    cardStatus: String,
    cardPositionInStream: Int?,
    url: String,
    eventType: VideoEventType,
    isTopView: Boolean
  )
  public fun onSubviewOpened(
    subviewId: String?,
    cardId: String,
    cardStatus: String,
    subviewTitle: String?,
    subviewLevel: Int?,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
  public fun onCardResponse(
    cardId: String,
    cardStatus: String,
    isTopView: Boolean,
    eventName: String,
    cardPositionInStream: Int?,
    response: CardResponse
  )
  /**
   * Only isUrl, url and payload have defaults. A call that leaves them out therefore reports a URL
   * redirect with no url and no payload. Every other parameter must be passed, although several of
   * them accept null.
   */
  public fun userRedirected(
    cardId: String,
    cardStatus: String,
    isTopView: Boolean,
    isUrl: Boolean = true,
    url: String? = null,
    detail: String?,
    payload: Map<String, Any>? = null,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?,
    subviewTitle: String?,
    subviewId: String?
  )
  public fun onSubviewClosed(
    subviewId: String?,
    cardId: String,
    cardStatus: String,
    subviewTitle: String?,
    subviewLevel: Int?,
    cardPositionInStream: Int?,
    streamLength: Int?,
    streamLengthVisible: Int?
  )
}
