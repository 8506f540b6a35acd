/*
 * One stream subscription entry, made of a container id, a subscription id and optional card
 * filters.
 */
package com.torradex.actioncards.services.model

import com.torradex.actioncards.obfuscated.CardFilter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AACWebsocketClientSubscription(
    val streamContainerId: String,
    val subscriptionId: String,
    val filters: CardFilter?,
)
