/*
 * Records analytics events and fans them out. saveEvent only stores an event through the
 * repository. The other two entry points store it and also pass it, converted with
 * toObserverEvent, to the global instance's eventListener when one is set. sendEvent first pushes
 * the event over the two-way client. onApiCall instead turns failed-call details into a
 * request-failed event, which it only stores and passes to the listener.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.analytics.model.CardContext
import com.torradex.actioncards.analytics.model.Properties
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig

open class BaseAnalytics(
    private val analyticsRepository: AnalyticsRepo,
    private val remoteEvent: TwoWayClient,
) {


    fun saveEvent(event: AnalyticsEvent) {
        analyticsRepository.track(event)
    }

    protected fun getEnvironmentId(): String {
        return AACSDKConfig.environmentId
    }

    fun onApiCall(apiCallDetails: ApiCallDetails) {
        val event = fromDataError(apiCallDetails)
        saveEvent(event)
        // The listener is optional; with none registered the event is still stored, but no
        // observer sees it.
        AacsdkGlobal.factory.getInstance().eventListener?.let { eventListener ->
            eventListener(event.toObserverEvent())
        }
    }

    fun sendEvent(event: AnalyticsEvent) {
        Logger.debug("BaseAACAnalytics: sending analytics to websocket")
        // The remote send comes before the local save, so an exception from sendAnalytics skips
        // both the save and the listener.
        remoteEvent.sendAnalytics(event)
        saveEvent(event)
        AacsdkGlobal.factory.getInstance().eventListener?.let { eventListener ->
            eventListener(event.toObserverEvent())
        }
    }

    companion object {
        // Builds a "request-failed" event from the details of a failed API call
        fun fromDataError(dataError: ApiCallDetails): AnalyticsEvent {
            val properties = Properties(
                path = dataError.path,
                statusCode = dataError.statusCode
            )
            val cardContext = CardContext(dataError.cardInstanceId)
            val sdkContext = SdkContext(dataError.containerId)
            // A missing user id is passed on as an empty string.
            return AnalyticsEvent(
                dataError.siteId,
                "request-failed",
                dataError.userId ?: "",
                properties,
                cardContext = cardContext,
                sdkContext = sdkContext
            )
        }
    }
}
