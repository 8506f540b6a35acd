/*
 * Turns operation records into card data for one stream container: only records whose destination
 * matches it and whose result is a data success get through, and their data is read as a card
 * list.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Emits the list's size, or null when the success carries null data; a count equal to the last one
 * is not emitted again.
 */
fun Flow<OperationRecord>.observeCardCount(
    aacStreamContainer: AACStreamContainer,
): Flow<Int?> = ((this
    .filter { operation ->
        operation.destination.matches(aacStreamContainer)
    })
    .filter { it.result is ApiResult.DataSuccess<*> })
    .map { (it.result as? ApiResult.DataSuccess<*>)?.data as List<Card>? }
    .map { it?.size }
    .distinctUntilChanged()

/**
 * Lists with equal contents count as unchanged, so they are not emitted twice in a row.
 */
fun Flow<OperationRecord>.observeCards(
    aacStreamContainer: AACStreamContainer,
): Flow<List<Card>?> = ((this
    .filter { operation ->
        operation.destination.matches(aacStreamContainer)
    })
    .filter { it.result is ApiResult.DataSuccess<*> })
    .map {
        (it.result as? ApiResult.DataSuccess<*>)?.data as List<Card>?
    }
    .distinctUntilChanged()
