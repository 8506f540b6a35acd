/*
 * Builds the error message for a failed daily upload, with the value count, the distinct types and
 * the response error.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.DailyValue

internal class DailyUploadFailureLog(
    val service: GarlerexDataService,
    val values: List<DailyValue>,
    val response: GarlerexResponse<*>
) : () -> Any {
    /**
     * For types [A, A, B], the message shows 3 daily values of type [A, B].
     */
    override fun invoke(): Any =
        "${service.source.name} uploadDaily failed for ${values.size} daily values of type ${values.map { it.type }.distinct()} with ${response.error}"
}
