/*
 * Handles a delete-data-source response. On success it logs, clears the source's cached connection
 * status and logs whether clearing worked. It then always forwards the response to the optional
 * callback.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexResponse

internal class DisconnectResponseHandler(
    val service: GarlerexDataService,
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (GarlerexResponse<*>) -> Unit {
    override operator fun invoke(response: GarlerexResponse<*>) {
        if (response.successful) {
            Logger.d(service.TAG, msg = DisconnectSuccessLog(service))
            val cleared = service.sourceConnectionCache.clearConnectionStatus(service.source)
            if (cleared) {
                Logger.d(service.TAG, msg = ConnectionClearedSuccessLog)
            } else {
                Logger.w(service.TAG, msg = ConnectionClearedFailureLog)
            }
        }
        // Runs after the cache handling, so on success the callback sees the cache already
        // cleared; failures leave it untouched.
        callback?.invoke(response)
    }
}
