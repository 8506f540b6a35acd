/*
 * Builds the success message for a dynamic-values upload, with the epoch value count and each
 * distinct type listed once.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.commons.networking.GarlerexDataService
import com.garlerex.sdk.model.data.EpochValue

internal class DynamicValuesUploadSuccessLog(
    val service: GarlerexDataService,
    val values: List<EpochValue>
) : () -> Any {
    override fun invoke(): Any =
        "${service.source.name} uploadDynamicValues successful for ${values.size} epoch values of type ${values.map { it.type }.distinct()}."
}
