/*
 * Models the kinds of card update a server message can carry. Each data-bearing subclass wraps the
 * matching AACWebsocketServerCardUpdateData payload and fixes its own type string.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

/**
 * type is private, so each subclass sets it through its constructor and nothing outside can read
 * it.
 */
sealed class AACWebsocketServerCardUpdate(private val type: String) {
    @JsonClass(generateAdapter = true)
    class ReplaceFeed(val data: AACWebsocketServerCardUpdateData.ReplaceFeed) :
        AACWebsocketServerCardUpdate("replace-feed")
    @JsonClass(generateAdapter = true)
    class UpdateCard(val data: AACWebsocketServerCardUpdateData.UpdateCard) :
        AACWebsocketServerCardUpdate("update-card")
    @JsonClass(generateAdapter = true)
    class RemoveCard(val data: AACWebsocketServerCardUpdateData.RemoveCard) :
        AACWebsocketServerCardUpdate("remove-card")
    @JsonClass(generateAdapter = true)
    class Unsupported : AACWebsocketServerCardUpdate("unsupported")
}
