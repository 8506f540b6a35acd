package com.garlerex.sdk.commons

internal object ConnectionClearedSuccessLog : () -> Any {
    /**
     * Logged after a disconnect once the cached connection status is removed.
     */
    override fun invoke(): Any =
        "✅ Connection status cache cleared."
}
