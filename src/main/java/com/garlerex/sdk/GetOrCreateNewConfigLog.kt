package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetOrCreateNewConfigLog : () -> Any {

    /**
     * Takes no arguments, so the new config itself is never shown.
     */
    override fun invoke(): Any = "ℹ️ GarlerexSDK is initialized but new config is provided → Creating new instance..."
}
