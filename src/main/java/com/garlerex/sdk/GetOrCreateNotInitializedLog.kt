package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetOrCreateNotInitializedLog : () -> Any {

    /**
     * Holds no state; every invoke returns the identical string literal.
     */
    override fun invoke(): Any = "ℹ️ GarlerexSDK is not initialized → Creating new instance..."
}
