/*
 * Returns the fixed log text for failing to save the credentials hash.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveUserCredentialsHashFailedLog() = "❌ Failed to save user credentials hash with end user alias."
