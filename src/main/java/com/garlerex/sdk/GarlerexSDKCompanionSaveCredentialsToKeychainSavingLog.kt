/*
 * Returns the fixed log text announcing that credentials are being saved.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveCredentialsToKeychainSavingLog() = "ℹ️ Saving end user ID and credentials to keychain..."
