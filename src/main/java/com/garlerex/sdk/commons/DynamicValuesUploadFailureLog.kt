/*
 * Builds the error message for a failed dynamic-values upload, with the epoch value count, the
 * distinct types in first-seen order and the response error.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.data.EpochValue

internal class DynamicValuesUploadFailureLog(
    val service: GarlerexDataService,
    val values: List<EpochValue>,
    val response: GarlerexResponse<*>
) : () -> Any {
    override fun invoke(): Any =
        "${service.source.name} uploadDynamicValues failed for ${values.size} epoch values of type ${values.map { it.type }.distinct()} with ${response.error}"
}
