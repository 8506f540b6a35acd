package com.torradex.actioncards.sdk.events

import com.squareup.moshi.JsonClass

/**
 * An event that has been processed, together with its version.
 */
@JsonClass(generateAdapter = true)
data class AACProcessedEvent(
    /**
     * Name of the event
     */
    val name: String,
    /**
     * Lifecycle id of the event
     */
    val lifecycleId: String,
    /**
     * Version of the event
     */
    val version: Int
)
