/*
 * Lazily builds the failed-validation message, combining the held response's errors and error
 * fields.
 */
package com.garlerex.sdk

import com.garlerex.sdk.model.GarlerexResponse

/** Helper functions for GarlerexSDK logging. */
internal class HandleExistingValidationFailedLog(private val response: GarlerexResponse<*>) : () -> Any? {

    override fun invoke(): Any? = "❌ Failed new end user ID validation: ${response.errors + response.error}"
}
