/*
 * Returns the fixed log text confirming credentials were saved to the keychain.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveCredentialsToKeychainSavedLog() = "✅ End user ID and credentials saved to keychain successfully."
