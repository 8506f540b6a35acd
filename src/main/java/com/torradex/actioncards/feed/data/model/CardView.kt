package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

/**
 * This class is for storing all the view content.
 */
@JsonClass(generateAdapter = true)
public open class CardView(val nodes: List<LayoutNode> = mutableListOf())
