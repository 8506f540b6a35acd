package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object InitializeSDKBothProvidedLog : () -> Any? {

    /**
     * Return type is nullable Any?, yet the body always returns this string.
     */
    override fun invoke(): Any? = "❌ End user ID and alias cannot be provided at the same time."
}
