package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal data object GetInstanceLog : () -> Any {

    /**
     * Stateless data object, so one shared instance returns this fixed text.
     */
    override fun invoke(): Any = "GarlerexSDK instance called."
}
