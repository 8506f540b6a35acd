/*
 * Moshi-serializable holder of arbitrary named attributes, defaulting to an empty map.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Validation(
    val attributes: Map<String, Any> = HashMap()
)
