/*
 * Given a ServiceNetworkClient, passes the values and callback to
 * dataService.uploadUniqueEpochValues.
 */
package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.commons.networking.ServiceNetworkClient.HeaderSyncSource
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.EpochValue

internal class UniqueEpochUpload(
    private val syncSource: HeaderSyncSource?,
    private val dataService: GarlerexDataService,
    private val values: List<EpochValue>,
    private val callback: ((GarlerexResponse<Boolean>) -> Unit)?
): Function1<ServiceNetworkClient, Unit> {

    override fun invoke(serviceClient: ServiceNetworkClient) {
        // The lambda uploads whichever filtered epoch values it receives through uploadEpoch with
        // the stored sync source.
        dataService.uploadUniqueEpochValues(
            values,
            callback,
            { filteredEpochValues -> serviceClient.uploadEpoch(filteredEpochValues, syncSource) }
        )
    }
}
