/*
 * Describes one analytics event handed to SDK observers, with optional stream, card, host and SDK
 * context. When the caller does not supply them, each event gets a fresh random UUID identifier
 * and a UTC timestamp, truncated to whole seconds and in ISO format, taken at construction. The
 * companion turns ApiCallDetails into a RequestFailed event.
 */
package com.torradex.actioncards.analytics.model

import android.annotation.SuppressLint
import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.model.CardMetadata
import com.torradex.actioncards.obfuscated.ApiCallDetails
import java.util.UUID
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

data class AACSDKObserverEvent(
    val eventName: AACEventName,
    val userId: String,
    val properties: Properties? = Properties(),
    val streamContext: StreamContext? = null,
    val cardContext: CardContext? = null,
    val cardCount: Int? = null,
    val eventContext: EventContext = EventContext(),
    val hostContext: HostContext? = HostContext(),
    val sdkContext: SdkContext,
    val identifier: String = UUID.randomUUID().toString(),
    val metadata: CardMetadata? = CardMetadata(),
    @SuppressLint("NewApi")
    val timestamp: String = ZonedDateTime.now(Clock.systemUTC()).truncatedTo(
        ChronoUnit.SECONDS
    ).format(DateTimeFormatter.ISO_DATE_TIME)
) {
    companion object {
        @JvmStatic
        fun fromApiCallDetails(dataError: ApiCallDetails?): AACSDKObserverEvent {
            // A null input still yields a RequestFailed event, with an empty user id and no path,
            // status code or card context.
            if (dataError == null) {
                return AACSDKObserverEvent(
                    eventName = AACEventName.RequestFailed,
                    userId = "",
                    sdkContext = SdkContext("")
                )
            }

            // Path and status code go into properties and the card instance id into card context;
            // a null user id becomes empty.
            return AACSDKObserverEvent(
                eventName = AACEventName.RequestFailed,
                userId = dataError.userId ?: "",
                properties = Properties(
                    path = dataError.path,
                    statusCode = dataError.statusCode
                ),
                cardContext = CardContext(
                    cardInstanceId = dataError.cardInstanceId
                ),
                sdkContext = SdkContext(dataError.containerId)
            )
        }
    }

}
