/*
 * Supplies the debug text logged after connection status is saved successfully.
 */
package com.garlerex.sdk.commons

internal object ConnectionCachedSuccessLog : () -> Any {
    override fun invoke(): Any =
        "✅ Connection status cached successfully."
}
