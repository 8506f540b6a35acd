package com.garlerex.sdk.commons

internal object ConnectionClearedFailureLog : () -> Any {
    /**
     * Logged as a warning when clearing the cached status fails; the response is unaffected.
     */
    override fun invoke(): Any =
        "⚠️ Failed to clear connection status cache."
}
