/*
 * Carries a card instance id and a stream container id, both required, for JSON conversion by
 * Moshi.
 */
package com.torradex.actioncards.feed.repositories

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DismissRequestBody(val cardInstanceId: String, val streamContainerId: String)
