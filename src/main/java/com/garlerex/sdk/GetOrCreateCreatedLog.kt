package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetOrCreateCreatedLog : () -> Any {

    /**
     * Success counterpart to GetOrCreateNotInitializedLog; the text never varies between calls.
     */
    override fun invoke(): Any = "✅ GarlerexSDK instance created successfully."
}
