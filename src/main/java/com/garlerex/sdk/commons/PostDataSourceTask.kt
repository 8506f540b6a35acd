package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.model.GarlerexResponse

/**
 * Contains an injected call to [ServiceNetworkClient.postDataSource] which performs a synchronous network call
 */
internal class PostDataSourceTask(
    val client: ServiceNetworkClient
) : () -> GarlerexResponse<Boolean> {
    /**
     * Blocks the calling thread; PostDataSourceDispatcher runs it in the background.
     */
    override fun invoke() = client.postDataSource()
}
