package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object HandleNoEndUserIdSendingLog : () -> Any {

    /**
     * Stateless object; the same literal is returned on every invoke.
     */
    override fun invoke(): Any = "ℹ️ Sending API request to create new end user ID..."
}
