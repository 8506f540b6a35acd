package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingNewEndUserIdLog : () -> Any {

    /**
     * No ID is embedded, so the message never names the new end user ID.
     */
    override fun invoke(): Any = "ℹ️ New end user ID is provided → Validating end user ID..."
}
