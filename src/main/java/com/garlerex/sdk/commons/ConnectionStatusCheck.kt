package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexResponse

/**
 * Contains an injected call to [ServiceNetworkClient.hasDataSource] which performs a synchronous network call
 */
internal class ConnectionStatusCheck(
    val client: ServiceNetworkClient,  // network helper function will be called on the client
    val service: GarlerexDataService
) : () -> GarlerexResponse<Boolean> {
    /**
     * Runs the blocking hasDataSource call and caches its result before returning, so the cache is
     * already updated when any callback sees the response.
     */
    override operator fun invoke(): GarlerexResponse<Boolean> {
        // fetches connection status from the server
        val response = client.hasDataSource()

        // cache the connection status
        if (response.successful) {
            // A successful response with null data is cached as not connected.
            val isConnected = response.data ?: false
            Logger.d(service.TAG, msg = ConnectionStatusCacheLog(service, isConnected))
            // A failed save is only logged, and the original response is still returned.
            val cached = service.sourceConnectionCache.saveConnectionStatus(service.source, isConnected)
            if (cached) {
                Logger.d(service.TAG, msg = ConnectionCachedSuccessLog)
            } else {
                Logger.w(service.TAG, msg = ConnectionCacheFailureLog)
            }
        }

        return response
    }
}
