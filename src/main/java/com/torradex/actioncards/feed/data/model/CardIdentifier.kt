/*
 * Moshi-mapped value naming a card by id, event name, lifecycle id and status.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardIdentifier(
    val id: String = "",
    val eventName: String = "",
    val lifecycleId: String = "",
    val status: String = ""
)
