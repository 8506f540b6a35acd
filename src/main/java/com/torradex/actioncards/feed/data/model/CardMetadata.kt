/*
 * Holds a card's descriptive fields; every property has a default, so any of them may be absent
 * when deserialized.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardMetadata(
    val title: String = "",
    val receivedAt: String = "",
    val lastCardActiveTime: String = "",
    val priority: Int = 5,
    val expires: String = "",
    val payloadMetadata: Map<String, Any> = emptyMap(),
)
