/*
 * Converts a card feed event into an AACCardActionResult so the outcome of a card operation can be
 * passed on to callers.
 */
@file:JvmName("CardFeedEventKt")

package com.torradex.actioncards.feed.feature.cardfeed

import com.torradex.actioncards.sdk.AACCardActionResult

internal fun CardFeedEvent.toAACCardActionResult(): AACCardActionResult {
    val result = when (this) {
        is CardFeedEvent.DismissCard -> this.result
        is CardFeedEvent.SnoozeCard -> this.result
        is CardFeedEvent.SendCardResponse -> this.result
        else -> null
    }
    return when (result) {
        is CardOperationResult.DataError -> AACCardActionResult.DataError
        is CardOperationResult.NetworkError -> AACCardActionResult.NetworkError
        is CardOperationResult.Success -> AACCardActionResult.Success
        // Events with no operation result, such as ChangeUIState, map to DataError, not Success.
        null -> AACCardActionResult.DataError
    }
}
