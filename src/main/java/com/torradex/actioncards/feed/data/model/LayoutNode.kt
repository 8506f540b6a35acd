/*
 * Models one layout tree node with a type, child nodes, free-form attributes and named
 * validations, all empty by default.
 */
package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutNode(
    val type: String = "",
    val children: List<LayoutNode> = ArrayList(),
    val attributes: Map<String, Any> = HashMap(),
    val validations: Map<String, Validation> = HashMap()
)
