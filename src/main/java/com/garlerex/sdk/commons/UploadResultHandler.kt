package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.commons.networking.GarlerexDataCache
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue

/**
 * Handles the response of a daily values upload. It caches each uploaded value if the upload
 * succeeded or invalidates it if it failed, logs the outcome and forwards the response to the
 * optional callback.
 */
internal class UploadResultHandler(
    val values: List<DailyValue>,
    val service: GarlerexDataService,
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (GarlerexResponse<*>) -> Unit {
    override operator fun invoke(response: GarlerexResponse<*>) {
        // Values are cached only after a successful upload. On failure the whole batch is
        // invalidated, not just part of it.
        if (response.successful) {
            values.forEach { GarlerexDataCache.put(it) }
            Logger.i(service.TAG, msg = DailyUploadSuccessLog(service, values))
        } else {
            values.forEach { GarlerexDataCache.invalidate(it) }
            Logger.e(service.TAG, msg = DailyUploadFailureLog(service, values, response))
        }

        // Runs after the cache updates and logging, so the callback sees the cache already
        // changed. A null callback is skipped.
        callback?.invoke(response)
    }
}
