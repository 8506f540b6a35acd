/*
 * Returns the fixed log text confirming the credentials hash was saved successfully.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveUserCredentialsHashSavedLog() = "✅ User credentials hash saved with end user alias successfully."
