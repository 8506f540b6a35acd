package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.model.GarlerexResponse

/**
 * Contains an injected call to [ServiceNetworkClient.deleteDataSource] which performs a synchronous network call
 */
internal class DeleteDataSourceTask(
    val client: ServiceNetworkClient
) : () -> GarlerexResponse<Void> {
    /**
     * Blocks the calling thread; DeleteDataSourceDispatcher runs it in the background.
     */
    override operator fun invoke() = client.deleteDataSource()
}
