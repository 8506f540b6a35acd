package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingValidationSuccessLog : () -> Any {

    /**
     * Constant success text; unlike the failure log it holds no response.
     */
    override fun invoke(): Any = "✅ New end user ID validation successful."
}
