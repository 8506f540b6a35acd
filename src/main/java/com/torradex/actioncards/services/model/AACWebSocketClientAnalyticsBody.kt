/*
 * Analytics payload sent over the websocket, written by its generated adapter as {"events":
 * [...]}.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.analytics.model.AnalyticEventForApi
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebSocketClientAnalyticsBody(
    val events: List<AnalyticEventForApi>,
)
