package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetOrCreateSameConfigLog : () -> Any {

    /**
     * Return type is non-null Any, so callers never receive null here.
     */
    override fun invoke(): Any = "ℹ️ GarlerexSDK is already initialized with the same config → Using existing instance."
}
