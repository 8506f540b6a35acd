/*
 * Subscribe payload: the list of subscriptions sent in one message.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketClientSubscriptionBody(
    val subscriptions: List<AACWebsocketClientSubscription>,
)
