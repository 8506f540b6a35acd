package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdSameLog : () -> Any {

    /**
     * Same wording as HandleExistingSameEndUserIdLog; distinguish the two by type only.
     */
    override fun invoke(): Any = "ℹ️ The same end user ID already exists in keychain → Using existing end user ID."
}
