/*
 * Returns the fixed log text for a failed keychain save of credentials.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.Companion.saveCredentialsToKeychainFailedLog() = "❌ Failed to save end user ID and credentials to keychain."
