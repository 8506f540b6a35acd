/*
 * Runs as a function of a ServiceNetworkClient: it keeps only the daily values that have no
 * GarlerexDataCache entry and logs a summary when some were dropped. It then either reports
 * success straight away or uploads the remainder in the background, and UploadResultHandler
 * receives the outcome.
 */
package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.commons.UploadDuplicateSummaryLog
import com.garlerex.sdk.commons.UploadResultHandler
import com.garlerex.sdk.commons.networking.ServiceNetworkClient.HeaderSyncSource
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue
import com.garlerex.sdk.rx.doInBackground

/**
 * Drops daily values already in GarlerexDataCache before uploading the rest.
 */
internal class DailyValueUploadFilter(
    private val syncSource: HeaderSyncSource?,
    private val dataService: GarlerexDataService,
    private val values: List<DailyValue>,
    private val callback: ((GarlerexResponse<Boolean>) -> Unit)?
): Function1<ServiceNetworkClient, Unit> {
    override fun invoke(serviceClient: ServiceNetworkClient) {
        val valuesToPush = mutableListOf<DailyValue>()
        for (value in values) {
            if (GarlerexDataCache.get(value) == null) {
                valuesToPush.add(value)
            }
        }

        if (valuesToPush.size < values.size) {
            Logger.i(dataService.TAG, null, UploadDuplicateSummaryLog(dataService, values, valuesToPush))
        }
        // When every value was already cached, or the list was empty, the callback gets true and
        // no network request is made.
        if (valuesToPush.isEmpty()) {
            callback?.invoke(GarlerexResponse(true))
        } else {
            // The callback is cast to accept any response type so it fits UploadResultHandler.
            doInBackground(
                {
                    serviceClient.uploadDaily(valuesToPush, syncSource)
                },
                UploadResultHandler(valuesToPush, dataService, callback as ((GarlerexResponse<*>) -> Unit)?)
            )
        }
    }


}
