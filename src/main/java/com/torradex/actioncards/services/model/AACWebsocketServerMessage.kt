/*
 * Models the messages the Actioncards websocket server sends and turns their JSON text into those
 * objects. The companion's parse runs the string through one polymorphic Moshi adapter. That
 * adapter reads the messageType field, picks the matching nested subclass and lets that subclass's
 * own adapter read the object. Labels it does not know become Unsupported, which parse reports as
 * null, the same result as any parse failure.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * A message from the Actioncards websocket server.
 */
sealed class AACWebsocketServerMessage(
        private val messageType: String?
) {
    @JsonClass(generateAdapter = true)
    class AuthSuccess : AACWebsocketServerMessage("auth-success")

    @JsonClass(generateAdapter = true)
    class TokenExpiry : AACWebsocketServerMessage("token-expiry")

    @JsonClass(generateAdapter = true)
    class Error(
            val data: AACWebsocketServerErrorBody?
    ) : AACWebsocketServerMessage("error")

    @JsonClass(generateAdapter = true)
    class UpdateCards(
            val data: AACWebsocketServerCardUpdateBody?
    ) : AACWebsocketServerMessage("update-cards")

    @JsonClass(generateAdapter = true)
    class EventsProcessed(
            val data: AACWebsocketServerEventsProcessedBody
    ) : AACWebsocketServerMessage("events-processed")

    @JsonClass(generateAdapter = true)
    class Unsupported : AACWebsocketServerMessage("unsupported")

    companion object {

        /**
         * Built once when the companion is first used and shared by every parse call. Each label
         * here matches the string its subclass passes to the constructor. A new subclass needs its
         * own withSubtype line, or its messages fall to Unsupported. The second factory does the
         * same for AACWebsocketServerCardUpdate values read inside messages, keyed on their type
         * field, with unknown types becoming AACWebsocketServerCardUpdate.Unsupported.
         */
        private val messageAdapter: JsonAdapter<AACWebsocketServerMessage> = Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(AACWebsocketServerMessage::class.java, "messageType")
                        .withSubtype(Error::class.java, "error")
                        .withSubtype(TokenExpiry::class.java, "token-expiry")
                        .withSubtype(UpdateCards::class.java, "update-cards")
                        .withSubtype(AuthSuccess::class.java, "auth-success")
                        .withSubtype(EventsProcessed::class.java, "events-processed")
                        .withDefaultValue(Unsupported()))
                .add(PolymorphicJsonAdapterFactory.of(AACWebsocketServerCardUpdate::class.java, "type")
                        .withSubtype(AACWebsocketServerCardUpdate.ReplaceFeed::class.java, "replace-feed")
                        .withSubtype(AACWebsocketServerCardUpdate.UpdateCard::class.java, "update-card")
                        .withSubtype(AACWebsocketServerCardUpdate.RemoveCard::class.java, "remove-card")
                        .withDefaultValue(AACWebsocketServerCardUpdate.Unsupported()))
                .add(SingleToArray.Adapter.FACTORY)
                .build()
                .adapter(AACWebsocketServerMessage::class.java)

        /**
         * Returns null in two ways. A label with no registered subtype, such as
         * {"messageType":"ping"}, decodes to Unsupported and is dropped without logging. Malformed
         * JSON or an object lacking a messageType label throws and is logged. Callers see the same
         * null either way.
         */
        fun parse(json: String): AACWebsocketServerMessage? {
            try {
                val message = messageAdapter.fromJson(json)
                if (message is Unsupported) {
                    return null
                }
                return message
            } catch (exception: Exception) {
                Logger.error(exception, "Failed to convert JSON string to a Websocket message object.")
                return null
            }
        }
    }
}
