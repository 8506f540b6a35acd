/*
 * Lazily builds the failed end user ID creation message from the response's errors and error
 * fields.
 */
package com.garlerex.sdk

import com.garlerex.sdk.model.GarlerexResponse

/** Helper functions for GarlerexSDK logging. */
internal class CreateAndSaveNewEndUserIdFailedLog(private val response: GarlerexResponse<*>) : () -> Any? {

    override fun invoke(): Any? = "❌ API request failed to create new end user ID: ${response.errors + response.error}"
}
