/*
 * Builds the failure message for a device configuration upload, including the response's error.
 */
package com.garlerex.sdk.commons

import com.garlerex.sdk.model.GarlerexResponse

internal class DeviceConfigUploadFailureLog(
    val response: GarlerexResponse<*>
) : () -> Any {
    override fun invoke(): Any =
        "Uploading device configuration failed: ${response.error}"
}
