/*
 * Builds the debug message logged on a successful disconnect, just before the connection cache is
 * cleared.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService

internal class DisconnectSuccessLog(val service: GarlerexDataService)  : () -> Any {
    override fun invoke() : Any =
        "✅ ${service.source.name} disconnected successfully → Clearing connection status cache..."
}
