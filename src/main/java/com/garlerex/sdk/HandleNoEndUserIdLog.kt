package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdLog : () -> Any {

    /**
     * Takes no arguments, so this message cannot say which input was missing.
     */
    override fun invoke(): Any = "ℹ️ No end user ID provided."
}
