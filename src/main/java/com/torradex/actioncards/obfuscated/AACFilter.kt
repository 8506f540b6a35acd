package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.feature.filter.AACCardListFilter

/**
 * Wraps the list of card-list filters as one value with structural equality.
 */
data class AACFilter(
  val filter: List<AACCardListFilter>,
)

/** The card filters of a subscription, under the name the WebSocket layer uses. */
typealias CardFilter = AACFilter
