package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdAliasLog : () -> Any {

    /**
     * Fixed text; the alias itself appears only in HandleNoEndUserIdAliasMatchLog.
     */
    override fun invoke(): Any = "ℹ️ End user alias is provided → Checking if credentials match..."
}
