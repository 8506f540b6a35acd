/*
 * Holds a list of card updates, empty by default when none is given.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketServerCardUpdateBody(
    val updates: List<AACWebsocketServerCardUpdate> = emptyList(),
)
