package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.obfuscated.OperationRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that collects operation records from the CardFeedFragment's result flow.
 */
class ResultFlowCollector(private val fragment: CardFeedFragment) : FlowCollector<OperationRecord> {
    override suspend fun emit(value: OperationRecord) {
        // Every record is forwarded unfiltered. Deciding whether the UI changes is left to
        // cardFeedUIMayNeedUpdate.
        fragment.viewModel.cardFeedUIMayNeedUpdate(value)
    }
}
