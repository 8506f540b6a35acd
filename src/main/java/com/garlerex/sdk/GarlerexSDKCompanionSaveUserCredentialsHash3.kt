package com.garlerex.sdk

/**
 * Log text confirming the credentials hash was saved with the alias.
 */
internal fun GarlerexSDK.Companion.saveUserCredentialsHash3() = "✅ User credentials hash saved with end user alias successfully."
