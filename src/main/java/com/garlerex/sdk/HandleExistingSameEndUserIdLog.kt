package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleExistingSameEndUserIdLog : () -> Any {

    /**
     * Text matches HandleNoEndUserIdSameLog exactly; only the object type tells them apart.
     */
    override fun invoke(): Any = "ℹ️ The same end user ID already exists in keychain → Using existing end user ID."
}
