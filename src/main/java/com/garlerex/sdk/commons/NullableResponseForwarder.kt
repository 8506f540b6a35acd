package com.garlerex.sdk.commons

import com.garlerex.sdk.model.GarlerexResponse

/**
 * Receives an optional callback [callback] which is invoked with a response that comes from its operator invoke
 * function as an input parameter
 */
internal class NullableResponseForwarder(
    val callback: ((GarlerexResponse<*>) -> Unit)?
) : (GarlerexResponse<*>) -> Unit {
    /**
     * With a null callback the response is dropped and no error is raised.
     */
    override operator fun invoke(response: GarlerexResponse<*>) {
        callback?.invoke(response)
    }
}
