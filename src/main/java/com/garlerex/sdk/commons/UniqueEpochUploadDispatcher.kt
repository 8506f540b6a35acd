/*
 * Holds an upload until a client is supplied. Invoking it with a client wraps that client in
 * PartnerEpochUpload and passes the stored values and callback to the service's
 * uploadUniqueEpochValues, which performs the actual upload.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.PartnerEpochUpload
import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.EpochValue

/**
 * Uploads the unique epoch values through the given network client
 */
internal class UniqueEpochUploadDispatcher(
    service: GarlerexDataService,
    values: List<EpochValue>,
    callback: ((GarlerexResponse<Boolean>) -> Unit)?
) : (ServiceNetworkClient) -> Unit {

    val service = service
    val values = values
    val callback = callback

    override fun invoke(client: ServiceNetworkClient) {
        service.uploadUniqueEpochValues(values, callback, PartnerEpochUpload(client))
    }
}
