/*
 * Builds the message ConnectionStatusCheck logs before saving the fetched connection flag for the
 * service's source.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService

internal class ConnectionStatusCacheLog(
    val service: GarlerexDataService,
    val connected: Boolean
) : () -> Any {
    override operator fun invoke(): Any =
        "✅ ${service.source.name} isSourceConnected: $connected → Caching connection status.."
}
