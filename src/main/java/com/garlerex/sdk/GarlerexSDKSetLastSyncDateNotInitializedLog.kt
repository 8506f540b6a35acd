/*
 * Returns the instance's log text for setting a sync date before initialization.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.setLastSyncDateNotInitializedLog() = "HealthConnect module is not initialized - cannot set last sync date"
