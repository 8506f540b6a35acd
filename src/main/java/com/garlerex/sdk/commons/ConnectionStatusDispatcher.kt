/*
 * Given a client, runs ConnectionStatusCheck through doInBackground, which fetches and caches the
 * connection flag. The response then goes to ConnectionStatusResponseForwarder, which calls the
 * optional callback. With a null callback the result is only cached.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.ServiceNetworkClient
import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.rx.doInBackground

/**
 * Running network client function [ServiceNetworkClient.hasDataSource]
 * synchronously on another thread
 */
internal class ConnectionStatusDispatcher(
    val service: GarlerexDataService,
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (ServiceNetworkClient) -> Unit {
    override operator fun invoke(client: ServiceNetworkClient) {
        doInBackground(
            background = ConnectionStatusCheck(client, service),
            callback = ConnectionStatusResponseForwarder(callback)
        )
    }
}
