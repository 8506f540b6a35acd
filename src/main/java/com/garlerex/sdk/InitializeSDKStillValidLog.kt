/*
 * Returns a fixed message, on invoke, that the stored end user ID remains valid.
 */
package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKStillValidLog : () -> Any {

    override fun invoke(): Any = "ℹ️ Local stored end user ID is still valid → Using existing local stored end user ID for further validation."
}
