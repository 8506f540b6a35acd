/*
 * Outcome of a card action: success, a data error or a network error.
 */
package com.torradex.actioncards.sdk

sealed class AACCardActionResult {
    object Success : AACCardActionResult()

    object DataError : AACCardActionResult()

    object NetworkError : AACCardActionResult()
}
