package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingClearingCachesLog : () -> Any {

    /**
     * Paired by wording with HandleExistingCachesClearedLog and
     * HandleExistingCachesClearFailedLog.
     */
    override fun invoke(): Any = "ℹ️ Clearing all source connection status caches for the previous end user ID..."
}
