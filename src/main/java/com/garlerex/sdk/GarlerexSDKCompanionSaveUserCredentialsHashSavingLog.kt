/*
 * Returns the fixed log text announcing the credentials hash is being saved.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveUserCredentialsHashSavingLog() = "ℹ️ Saving user credentials hash with end user alias..."
