package com.garlerex.sdk.commons

/**
 * Log message for a call that found no stored endUserId (no credentials in the keychain).
 */
internal object RequestNotSentLog : () -> Any {
    override fun invoke(): Any =
        "No EndUserId stored: the request is not sent."
}
