/*
 * Supplies the warning text logged when saving connection status fails.
 */
package com.garlerex.sdk.commons

internal object ConnectionCacheFailureLog : () -> Any {
    override fun invoke(): Any =
        "⚠️ Failed to cache connection status."
}
