/*
 * Builds a debug message reporting a cached connection flag; a null cachedValue appears as the
 * text null.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService

internal class ConnectionCachedValueLog(
    val service: GarlerexDataService,
    private val cachedValue: Boolean?
) : () -> Any {
    override fun invoke() : Any =
        "${service.source.name} isSourceConnected using cached value: $cachedValue"
}
