package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKExpiredLog : () -> Any {

    /**
     * Fixed text; no expiry time or stored ID is included.
     */
    override fun invoke(): Any = "ℹ️ Local stored end user ID has expired → Clearing local stored end user ID cache..."
}
