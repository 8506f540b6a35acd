package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.analytics.model.CardContext
import com.torradex.actioncards.analytics.model.Properties
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.analytics.model.StreamContext
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.feedback.FeedbackType
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Analytics implementation for card and stream events.
 *
 * Tracks card displays, votes, subview opens and exits, snooze options,
 * runtime variable updates, card responses, video events and user redirects.
 *
 * Each event is built in a coroutine on [dispatcher] once the current token
 * has been fetched, and carries card, stream and SDK context.
 */
class CardEventTracker(
    private val aacStreamContainer: AACStreamContainer,
    private val jwtUtil: JwtDecoder,
    analyticsRepository: AnalyticsRepo,
    remoteEvent: TwoWayClient,
    private val dispatcher: CoroutineDispatcher,
) : BaseAnalytics(analyticsRepository, remoteEvent), CardAnalyticsListener {
    /**
     * Tracks the display of card snooze options (snooze-options-displayed event).
     *
     * @param cardId The card ID that snooze options are appearing
     * @param cardStatus The current status of the card.
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        fun trackSnoozeOptionsDisplayed(
        cardId: String,
        cardStatus: String,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        // Everything inside the handler is read when the coroutine runs, not when this method is
        // called. That includes the environment id, container id and multi-card flag, so they
        // reflect container state at that later time.
        launchHandler { token ->
            val environmentId = getEnvironmentId()
            // The user id is taken from the token fetched for this event, not from any value
            // cached between events.
            val userId = jwtUtil.extractClaim(token.orEmpty())
            // Every card context built here marks the card as persistent.
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            // The environment id is sent as the site id of the event.
            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "snooze-options-displayed",
                userId = userId,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks the cancellation of card snooze options (snooze-options-canceled event).
     *
     * @param cardId The card ID that was interacted with
     * @param cardStatus The current status of the card.
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        fun trackSnoozeOptionsCanceled(
        cardId: String,
        cardStatus: String,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        // Like the displayed case, this reads the environment, container and multi-card state when
        // the coroutine runs. It sends only card, stream and SDK context and no properties.
        launchHandler { token ->
            val environmentId = getEnvironmentId()
            val userId = jwtUtil.extractClaim(token.orEmpty())
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "snooze-options-canceled",
                userId = userId,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks the display of a card, including its metadata (card-displayed event).
     *
     * @param card The card being displayed
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onCardDisplayed(
        card: Card,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        // The id and status are read before launch, so the event carries the card's state at call
        // time.
        val cardId = card.instance.id
        val cardStatus = card.instance.status

        launchHandler { token ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val userId = jwtUtil.extractClaim(token.orEmpty())
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            // This path sends card-displayed, the only event here that carries the card's
            // metadata. The metadata is read when the coroutine runs, not at call time.
            val analyticsEvent = AnalyticsEvent(
                siteId = environmentId,
                eventName = "card-displayed",
                userId = userId,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
                metadata = card.metadata,
            )
            sendEvent(analyticsEvent)
        }
    }

    /**
     * Tracks a card response under the given event name.
     *
     * @param cardId The unique identifier of the card.
     * @param cardStatus The current status of the card.
     * @param isExpanded Whether the card is in an expanded state.
     * @param eventName The name of the event to send.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param response The CardResponse whose details are sent as properties.
     */
        override fun onCardResponse(
        cardId: String,
        cardStatus: String,
        isExpanded: Boolean,
        eventName: String,
        position: Int?,
        response: CardResponse,
    ) {
        // Properties are built from the response on the calling thread before the coroutine
        // starts. The sent values are therefore those of the response at call time.
        val properties = Properties.cardResponse(response)
        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val userId = jwtUtil.extractClaim(s.orEmpty())
            // Count and total are not passed for card responses; the stream context holds only the
            // adjusted position and the multi-card flag.
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), isMultiCardFeed = aacStreamContainer.isMultiCardFeed)

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = eventName,
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )

            sendEvent(event)
        }
    }

    /**
     * Tracks negative feedback on a card (card-voted-down event).
     *
     * @param card The card receiving feedback
     * @param source The source of the vote.
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     * @param feedbackType The feedback received.
     * @param message Optional message associated with feedback.
     */
        override fun onCardFeedback(
        card: Card,
        source: ActionSource,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
        feedbackType: FeedbackType,
        message: String?,
    ) {
        // Feedback type, source and optional message are packed before launch. The event built
        // from them is sent as card-voted-down.
        val properties = Properties.feedback(feedbackType, source, message)
        val cardId = card.instance.id
        val cardStatus = card.instance.status

        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val userId = jwtUtil.extractClaim(s.orEmpty())
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "card-voted-down",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks positive feedback on a card (card-voted-up event).
     *
     * @param card The card receiving the vote
     * @param source The source of the vote.
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onCardVotedUp(
        card: Card,
        source: ActionSource,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        val properties = Properties.source(source)
        val cardId = card.instance.id
        val cardStatus = card.instance.status

        // This path sends card-voted-up, with the vote source as its only property.
        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val userId = jwtUtil.extractClaim(s.orEmpty())
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "card-voted-up",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks subview open events (card-subview-displayed event).
     *
     * @param subviewId The subview ID that was viewed
     * @param cardId The card ID that the subview belongs to
     * @param cardStatus The current status of the card.
     * @param subviewTitle The title of the subview.
     * @param subviewLevel The level of the subview, nested subviews have increased number.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onSubviewOpened(
        subviewId: String?,
        cardId: String,
        cardStatus: String,
        subviewTitle: String?,
        subviewLevel: Int?,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        // The same subview id, title and level properties are used for opening and closing. Null
        // values are handed to Properties.subview unchanged.
        val properties = Properties.subview(subviewId, subviewTitle, subviewLevel)

        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val userId = jwtUtil.extractClaim(s.orEmpty())
            // Subview events always report the card as not expanded, because this method takes no
            // expanded flag.
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = false,
                    isBundle = false,
                )

            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val sdkContext = SdkContext(aacStreamContainer.containerId)

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "card-subview-displayed",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks subview close events (card-subview-exited event).
     *
     * @param subviewId The subview ID that was viewed
     * @param cardId The card ID that the subview belongs to
     * @param cardStatus The current status of the card.
     * @param subviewTitle The title of the subview.
     * @param subviewLevel The level of the subview, nested subviews have increased number.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onSubviewClosed(
        subviewId: String?,
        cardId: String,
        cardStatus: String,
        subviewTitle: String?,
        subviewLevel: Int?,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        val properties = Properties.subview(subviewId, subviewTitle, subviewLevel)
        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val userId = jwtUtil.extractClaim(s.orEmpty())
            // Subview exits always report the card as not expanded, because this method takes no
            // expanded flag.
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = false,
                    isBundle = false,
                )

            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "card-subview-exited",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks the runtime variables of a card (runtime-vars-updated event).
     *
     * Does nothing when the card has no runtime variables. When runtime variable
     * analytics is disabled, the event is only passed to the SDK event listener
     * instead of being sent.
     *
     * @param card The card whose runtime variables are tracked
     * @param isExpanded Whether the card is in an expanded state.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onRuntimeVarsUpdated(
        card: Card,
        isExpanded: Boolean,
        position: Int?,
        count: Int?,
        total: Int?,
    ) {
        val runtimeVars = card.runtimeVariablesAsMap()
        // With no runtime variables this returns before any coroutine is launched. No event is
        // then built, sent or passed to the listener.
        if (runtimeVars.isEmpty()) return
        val cardId = card.instance.id
        // The id and status are captured at call time, like the runtime variables above. A later
        // change to the card does not alter this event.
        val cardStatus = card.instance.status
        val properties = Properties.runtimeVariables(runtimeVars)

        launchHandler { token ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val userId = jwtUtil.extractClaim(token.orEmpty())
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "runtime-vars-updated",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            // The flag is read when the coroutine runs, not when the card is shown. While it is
            // off, the event never goes through sendEvent.
            if (!aacStreamContainer.configuration.runtimeVariableAnalyticsEnabled) {
                // The event goes only to the SDK event listener, converted to its observer form.
                // If no listener is set, the safe call does nothing and the event is dropped.
                AacsdkGlobal.factory.getInstance().eventListener?.invoke(event.toObserverEvent())
            } else {
                sendEvent(event)
            }
        }
    }

    /**
     * Tracks the display of the stream (stream-displayed event).
     *
     * @param isExpanded Whether the card is in an expanded state.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     */
        override fun onStreamDisplayed(
        isExpanded: Boolean,
        count: Int?,
        total: Int?,
    ) {
        // The stream event carries no properties, only the stream context with count and total.
        var properties = Properties.empty()
        // No card is passed to this method, so the card context gets a blank id and status.
        val cardId = ""
        val cardStatus = ""

        launchHandler { s ->
            val environmentId = getEnvironmentId()
            val userId = jwtUtil.extractClaim(s.orEmpty())

            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            // Position 0 is passed as is, not through adjustPosition. Stream-displayed therefore
            // carries 0, while card events count from 1.
            val streamContext = StreamContext.create(cardPositionInStream = 0, streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "stream-displayed",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks video playback events (video-played and video-completed event).
     *
     * @param cardId The card ID that the video belongs to
     * @param cardStatus The current status of the card.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param url The url of the video
     * @param eventType The type of video event
     * @param isExpanded Whether the card is in an expanded state.
     */
        override fun onVideoEvent(
        cardId: String,
        cardStatus: String,
        position: Int?,
        url: String,
        eventType: VideoEventType,
        isExpanded: Boolean,
    ) {
        val properties = Properties.urlOnly(url)
        val eventName =
            when (eventType) {
                // Every event type other than VIDEO_PLAYED is reported as video-completed.
                VideoEventType.VIDEO_PLAYED -> "video-played"
                else -> "video-completed"
            }

        launchHandler { token ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val userId = jwtUtil.extractClaim(token.orEmpty())
            // Count and total are not passed for video events; the stream context holds only the
            // adjusted position and the multi-card flag.
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), isMultiCardFeed = aacStreamContainer.isMultiCardFeed)

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = eventName,
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext,
            )
            sendEvent(event)
        }
    }

    /**
     * Tracks user redirects to URLs or payload handlers (user-redirected event).
     *
     * @param cardId The card ID that opened the user redirect
     * @param cardStatus The current status of the card.
     * @param isExpanded Whether the card is in an expanded state.
     * @param isUrl Whether the redirect is tracked with its url or with its payload.
     * @param url The URL of the redirect
     * @param detail The detail passed to the redirect.
     * @param payload The payload object passed to the redirect.
     * @param position The 0-based position of the card in the overall stream feed.
     * @param count The number of cards that have been processed/rendered in the current feed.
     * @param total The total number of cards available in the feed data source.
     * @param subviewTitle The title of the subview that the redirect was triggered.
     * @param subviewId The ID of the subview that the redirect was triggered.
     */
        override fun userRedirected(
        cardId: String,
        cardStatus: String,
        isExpanded: Boolean,
        isUrl: Boolean,
        url: String?,
        detail: String?,
        payload: Map<String, Any>?,
        position: Int?,
        count: Int?,
        total: Int?,
        subviewTitle: String?,
        subviewId: String?,
    ) {
        // Only one of url and payload is sent. When isUrl is true the payload is left out, and
        // otherwise the url is left out. Detail and the subview fields go in either way.
        val properties =
            if (isUrl) {
                Properties.linkUrl(url, detail, subviewTitle, subviewId)
            } else {
                Properties.linkPayload(payload, detail, subviewTitle, subviewId)
            }

        launchHandler { token ->
            val environmentId = getEnvironmentId()
            val sdkContext = SdkContext(aacStreamContainer.containerId)
            val userId = jwtUtil.extractClaim(token.orEmpty())
            val streamContext = StreamContext.create(cardPositionInStream = adjustPosition(position), streamLengthVisible = count, streamLength = total, isMultiCardFeed = aacStreamContainer.isMultiCardFeed)
            val cardContext =
                CardContext.create(
                    cardInstanceId = cardId,
                    cardInstanceStatus = cardStatus,
                    isTopView = isExpanded,
                    isBundle = false,
                )

            val event = AnalyticsEvent(
                siteId = environmentId,
                eventName = "user-redirected",
                userId = userId,
                properties = properties,
                streamContext = streamContext,
                cardContext = cardContext,
                sdkContext = sdkContext
            )
            sendEvent(event)
        }
    }

    /**
     * Helper method to asynchronously fetch the current token and execute handler
     *
     * Fetches the token in a coroutine on [dispatcher] and passes
     * it to the specified event handler for processing.
     *
     * @param handler Function to handle the event with token
     */
    private fun launchHandler(handler: (String?) -> Unit) {
        // Each call builds a new scope on dispatcher, so the launched job belongs to no lifecycle
        // and is not cancelled with any screen. Events from separate calls have no ordering
        // between them, because each one waits for its own token fetch before it is built.
        CoroutineScope(dispatcher).launch {
            // The token may be null. Handlers pass null on as an empty string to the claim
            // extraction rather than skipping the event.
            val token = AacsdkGlobal.factory.getInstance().sessionDelegate.getToken()
            handler(token)
        }
    }

    /**
     * Converts the 0-based feed position to the 1-based position sent in stream context: 0 becomes
     * 1 and 4 becomes 5. A null position stays null, so the event carries no position. Every event
     * here except stream-displayed passes its position through this helper.
     */
    private fun adjustPosition(position: Int?) = position?.plus(1)

    companion object
}
