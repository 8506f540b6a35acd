/*
 * Returns the instance's log text for a config update before module initialization.
 */
package com.garlerex.sdk

internal fun GarlerexSDK.updateModuleConfigNotInitializedLog() = "ShenAI module not initialized - cannot update config"
