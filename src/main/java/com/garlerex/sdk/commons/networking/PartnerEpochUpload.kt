/*
 * Wraps a ServiceNetworkClient as a function that sends an already filtered epoch list through
 * uploadPartnerDataEpoch and returns its possibly null response.
 */
package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.model.data.EpochValue
import com.garlerex.sdk.model.GarlerexResponse

internal class PartnerEpochUpload(
    private val client: ServiceNetworkClient
): Function1<List<EpochValue>, GarlerexResponse<Boolean>?> {
    override fun invoke(filteredEpochValues: List<EpochValue>): GarlerexResponse<Boolean>? {
        return client.uploadPartnerDataEpoch(filteredEpochValues)
    }
}
