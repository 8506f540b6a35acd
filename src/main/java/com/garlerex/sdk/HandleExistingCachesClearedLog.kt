package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingCachesClearedLog : () -> Any {

    /**
     * Being a data object, it gets generated equals, hashCode and toString.
     */
    override fun invoke(): Any = "✅ Source connection status caches for the previous end user ID cleared successfully."
}
