package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdMismatchLog : () -> Any {

    /**
     * Constant text that names no end user ID, previous or new.
     */
    override fun invoke(): Any = "ℹ️ Credentials do not match → Clear all source connection status caches for the previous end user."
}
