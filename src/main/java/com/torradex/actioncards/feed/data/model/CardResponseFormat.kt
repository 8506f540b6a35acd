/*
 * Serialized card response; streamContainerId is optional and defaults to null.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@AlwaysSerializeNulls
data class CardResponseFormat(
    var cardInstanceId: String,
    var values: Map<String, Any>,
    var streamContainerId: String? = null,
)
