/*
 * Builds analytics events for SDK start, notification receipt and custom events, and hands them to
 * the inherited sendEvent. Each public call starts a new coroutine on the injected dispatcher.
 * That coroutine fetches the session token from the facade, and jwtUtil then decodes the user id
 * from it. Calls return before the event is built, and nothing here orders events from separate
 * calls.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.analytics.model.CardContext
import com.torradex.actioncards.analytics.model.EventContext
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.analytics.model.StreamContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sdk Analytics Tracker
 * tracks analytics for sdk
 * @constructor
 * @param analyticsRepository individual analytics data
 * @param remoteEvent custom events
 * @param jwtUtil handles jwt token
 * @param dispatcher handles coroutines
 */
class SdkAnalyticsTracker(
    analyticsRepository: AnalyticsRepo,
    remoteEvent: TwoWayClient,
    private val jwtUtil: JwtDecoder,
    private val dispatcher: CoroutineDispatcher,
) : BaseAnalytics(
        analyticsRepository,
        remoteEvent,
    ) {
    companion object

    /**
     * A fresh scope per call keeps no Job, so the launched work cannot be cancelled from here. The
     * token may be null, and each caller passes an empty string to extractClaim in that case.
     */
    private fun launchHandler(handler: (String?) -> Unit) =
        CoroutineScope(dispatcher).launch {
            val token =
                ActionCardsFacade.requireInstance().sessionDelegate.getToken()
            handler(token)
        }

    fun trackSdkInitialized() {
        // The stream context carries no IDs and its last flag is false, and the SDK context has an
        // empty container id.
        launchHandler {
            sendEvent(
                AnalyticsEvent(
                    siteId = getEnvironmentId(),
                    eventName = "sdk-initialized",
                    userId = jwtUtil.extractClaim(it ?: ""),
                    null,
                    streamContext =
                        StreamContext.create(
                            null,
                            null,
                            null,
                            false,
                        ),
                    cardContext = CardContext.create("", "", true, false),
                    sdkContext = SdkContext(""),
                ),
            )
        }
    }

    fun trackNotificationReceived(
        containerId: String,
        cardInstanceId: String,
    ) {
        // The container id goes into the SDK context and the card instance id into the card
        // context. The stream context's last flag is true here, unlike at startup.
        launchHandler {
            sendEvent(
                AnalyticsEvent(
                    siteId = getEnvironmentId(),
                    eventName = "notification-received",
                    streamContext =
                        StreamContext.create(
                            null,
                            null,
                            null,
                            true,
                        ),
                    userId = jwtUtil.extractClaim(it ?: ""),
                    sdkContext = SdkContext(containerId),
                    cardContext = CardContext(cardInstanceId),
                ),
            )
        }
    }

    fun trackCustomEvent(
        eventName: String,
        properties: Map<String, Any>,
    ) {
        // eventType is set to custom, and the caller's property map is attached as the custom
        // event properties.
        launchHandler {
            sendEvent(
                AnalyticsEvent(
                    siteId = getEnvironmentId(),
                    eventName = eventName,
                    eventType = "custom",
                    userId = jwtUtil.extractClaim(it ?: ""),
                    customEventProperties = properties,
                    eventContext = EventContext(),
                    sdkContext = SdkContext(""),
                ),
            )
        }
    }
}
