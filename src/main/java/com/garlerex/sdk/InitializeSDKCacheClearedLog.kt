package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKCacheClearedLog : () -> Any {

    /**
     * Stateless success message; every invoke returns the identical string.
     */
    override fun invoke(): Any = "✅ Local stored end user ID cache cleared successfully."
}
