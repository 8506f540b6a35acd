package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdCreatedLog : () -> Any {

    /**
     * Constant text; the created end user ID is not included.
     */
    override fun invoke(): Any = "✅ End user ID created successfully."
}
