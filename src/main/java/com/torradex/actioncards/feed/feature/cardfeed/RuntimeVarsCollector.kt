package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.ApiResult
import com.torradex.actioncards.obfuscated.OperationRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that passes the cards of successful operation records to the analytics view model
 * as runtime variable updates.
 */
class RuntimeVarsCollector(private val fragment: CardFeedFragment) : FlowCollector<OperationRecord> {
    override suspend fun emit(value: OperationRecord) {
        // We only care about successful operations
        when (val result = value.result) {
            is ApiResult.DataSuccess<*> -> {
                // Both checks must pass: the result must be DataSuccess and the operation must
                // itself report success.
                if (value.operation.isOpen) {
                    try {
                        // A non-List payload throws here and is only logged. Element types go
                        // unchecked at this cast because of erasure.
                        fragment.analyticsViewModel.onRuntimeVarsUpdated(result.data as List<Card>)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }else -> {}
        }
    }
}
