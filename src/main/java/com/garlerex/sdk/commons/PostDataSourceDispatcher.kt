package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.rx.doInBackground

/**
 * Receives the network client itself and an optional response callback. Runs
 * [ServiceNetworkClient.postDataSource] synchronously on another thread. Reacts on the response
 * by forwarding it on invoking the response callback.
 */
internal class PostDataSourceDispatcher(
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (ServiceNetworkClient) -> Unit {
    /**
     * Returns after handing the task to doInBackground. The response reaches the callback only
     * through NullableResponseForwarder, which skips a null callback.
     */
    override operator fun invoke(client: ServiceNetworkClient) {
        doInBackground(
            background = PostDataSourceTask(client),
            callback = NullableResponseForwarder(callback)
        )
    }
}
