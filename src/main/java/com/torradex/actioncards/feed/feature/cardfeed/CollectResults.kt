package com.torradex.actioncards.feed.feature.cardfeed

/**
 * Collects results from the CardFeedFragment's result flow and updates the UI accordingly.
 */
suspend fun CardFeedFragment.collectResults(): Nothing = viewModel.resultFlow.collect(ResultFlowCollector(this))
