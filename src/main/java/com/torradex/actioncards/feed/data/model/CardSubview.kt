package com.torradex.actioncards.feed.data.model

import com.squareup.moshi.JsonClass

/**
 * This class is for storing the subview content.
 */
@JsonClass(generateAdapter = true)
public class CardSubview(nodes: List<LayoutNode>, val title: String) : CardView(nodes)
