package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.feature.filter.AACCardListFilter

/**
 * Wraps the list of card-list filters as one value with structural equality.
 */
internal data class AACFilter(
  val filter: List<AACCardListFilter>,
)
