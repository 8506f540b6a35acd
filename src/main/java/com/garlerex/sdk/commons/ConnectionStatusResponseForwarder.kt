/*
 * Passes a response on to the optional callback; when the callback is null, the response is
 * dropped without error.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.model.GarlerexResponse

internal class ConnectionStatusResponseForwarder(
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (GarlerexResponse<*>) -> Unit {
    override operator fun invoke(response: GarlerexResponse<*>) {
        callback?.invoke(response)
    }
}
