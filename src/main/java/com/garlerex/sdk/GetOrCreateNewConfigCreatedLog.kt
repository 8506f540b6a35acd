package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetOrCreateNewConfigCreatedLog : () -> Any {

    /**
     * Success message paired by wording with GetOrCreateNewConfigLog; constant text.
     */
    override fun invoke(): Any = "✅ GarlerexSDK instance created with new config successfully."
}
