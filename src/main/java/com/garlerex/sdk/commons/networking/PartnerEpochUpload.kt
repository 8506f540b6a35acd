package com.garlerex.sdk.commons.networking

import com.garlerex.sdk.model.data.EpochValue

internal class PartnerEpochUpload(
    private val client: ServiceNetworkClient
): Function1<List<EpochValue>, Any?> {
    /**
     * Passes the client's upload result through unchanged as Any?.
     */
    override fun invoke(filteredEpochValues: List<EpochValue>): Any? {
        return client.uploadPartnerDataEpoch(filteredEpochValues)
    }
}
