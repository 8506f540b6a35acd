package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKCacheClearFailedLog : () -> Any? {

    /**
     * Declared Any? like the other failure logs, but it always returns a string.
     */
    override fun invoke(): Any? = "❌ Failed to clear local stored end user ID cache."
}
