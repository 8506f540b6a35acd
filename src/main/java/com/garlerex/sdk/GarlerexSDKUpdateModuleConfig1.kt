package com.garlerex.sdk

/**
 * Message for a config update attempted before ShenAI is initialized.
 */
internal fun GarlerexSDK.updateModuleConfig1() = "ShenAI module not initialized - cannot update config"
