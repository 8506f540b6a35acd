/*
 * Defines the outgoing websocket client messages and turns any of them into JSON through one
 * shared Moshi polymorphic adapter. Each subclass passes its type label to the base constructor,
 * and the factory writes a "messageType" key with the matching registered label. Every instance
 * gets its own random messageId.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.lib.Logger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Locale
import java.util.UUID

/**
 * Label passed in by each subclass; in this code it is read only for the failure log.
 */
sealed class AACWebsocketClientMessage(
    private val messageType: String = "",
) {
    @JsonClass(generateAdapter = true)
    class Auth(val authToken: String) : AACWebsocketClientMessage("auth")

    @JsonClass(generateAdapter = true)
    class Subscribe(val data: AACWebsocketClientSubscriptionBody) :
        AACWebsocketClientMessage("subscribe")

    @JsonClass(generateAdapter = true)
    class Unsubscribe(val data: AACWebsocketClientUnsubscribeBody) :
        AACWebsocketClientMessage("unsubscribe")

    @JsonClass(generateAdapter = true)
    class WebsocketAnalyticEvent(val data: AACWebSocketClientAnalyticsBody) : AACWebsocketClientMessage("events")

    companion object {
        /**
         * Built once when the companion initialises. A subtype left out of this registration
         * cannot be written, and AACFilterAdapter is added so that CardFilter values inside
         * subscriptions are written through it.
         */
        private val messageAdapter: JsonAdapter<AACWebsocketClientMessage> =
            Moshi.Builder().add(
                PolymorphicJsonAdapterFactory.of(AACWebsocketClientMessage::class.java, "messageType")
                    .withSubtype(
                        Auth::class.java,
                        "auth"
                    ).withSubtype(
                        Subscribe::class.java,
                        "subscribe"
                    )
                    .withSubtype(
                        Unsubscribe::class.java,
                        "unsubscribe"
                    )
                    .withSubtype(
                        WebsocketAnalyticEvent::class.java, "events"
                    )
            )
                .add(AACFilterAdapter())
                .build().adapter(AACWebsocketClientMessage::class.java)
    }

    @Json(name = "messageId")
    var messageId: String = UUID.randomUUID().toString().lowercase(Locale.getDefault())

    /**
     * Returns null instead of throwing when serialization fails; the error is logged with the
     * subclass label, for example "subscribe".
     */
    open fun toJsonString(): String? {
        try {
            return messageAdapter.toJson(this)
        } catch (e: Exception) {
            Logger.error(
                e,
                "Failed to convert Websocket client message to string (message was of type $messageType)."
            )
        }
        return null
    }
}
