/*
 * Wraps a list of subscription id strings as one Moshi-serialised JSON object.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketClientUnsubscribeBody(
    val subscriptionIds: List<String>,
)
