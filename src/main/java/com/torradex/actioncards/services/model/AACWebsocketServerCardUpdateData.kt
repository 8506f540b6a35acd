/*
 * Defines the payloads of the data-bearing card updates, each carrying a subscriptionId held on
 * the base class. ReplaceFeed carries a whole AACWebsocketServerCardInstances, while UpdateCard
 * and RemoveCard each target a single card.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.feed.data.model.Card
import com.squareup.moshi.JsonClass

sealed class AACWebsocketServerCardUpdateData(val subscriptionId: String) {
    @JsonClass(generateAdapter = true)
    class ReplaceFeed(
        subscriptionId: String,
        val cardInstances: AACWebsocketServerCardInstances,
    ) : AACWebsocketServerCardUpdateData(subscriptionId)
    @JsonClass(generateAdapter = true)
    class UpdateCard(
        subscriptionId: String,
        val cardInstance: Card,
        val actionType: String = "",
    ) : AACWebsocketServerCardUpdateData(subscriptionId)
    @JsonClass(generateAdapter = true)
    class RemoveCard(
        subscriptionId: String,
        val cardInstanceId: String,
        val actionType: String = "",
    ) : AACWebsocketServerCardUpdateData(subscriptionId)
}
