/*
 * Given a client, runs DeleteDataSourceTask through doInBackground and hands its response to
 * DisconnectResponseHandler. On success that handler clears the source's cached connection status,
 * then it invokes the optional callback.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.rx.doInBackground

/**
 * Running network client function [ServiceNetworkClient.deleteDataSource]
 * synchronously on another thread
 */
internal class DeleteDataSourceDispatcher(
    val service: GarlerexDataService,
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (ServiceNetworkClient) -> Unit {
    override operator fun invoke(client: ServiceNetworkClient) {
        doInBackground(
            background = DeleteDataSourceTask(client),
            callback = DisconnectResponseHandler(service, callback)
        )
    }
}
