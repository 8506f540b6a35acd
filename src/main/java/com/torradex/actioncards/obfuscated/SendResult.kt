package com.torradex.actioncards.obfuscated

/**
 * Outcome of sending queued events. Success is a completed send (Done) and Failure a send that
 * did not get through (Partial), so callers that map Skipped/Done/Partial/Retry cover every case.
 */
sealed class SendResult {
    class Skipped : SendResult()
    open class Done : SendResult()
    open class Partial : SendResult()
    class Retry : SendResult()
    class Success : Done()
    class Failure : Partial()
}
