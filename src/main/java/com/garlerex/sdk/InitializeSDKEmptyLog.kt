package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKEmptyLog : () -> Any {

    /**
     * Fixed text; neither the empty ID nor the alias is echoed.
     */
    override fun invoke(): Any = " ℹ️ Empty End user ID and alias are provided"
}
