package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingCachesClearFailedLog : () -> Any? {

    /**
     * Return type is nullable, like the other failure logs, yet always a string.
     */
    override fun invoke(): Any? = "⚠️ Failed to clear source connection status caches for the previous end user ID."
}
