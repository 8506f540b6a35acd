/*
 * One required string list; without a default, JSON input must supply eventIds.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketServerEventsProcessedBody (val eventIds: List<String>)
