/*
 * Lists a module's data types and builds the module from an Android Context.
 */
package com.garlerex.sdk.model

import android.content.Context

interface GarlerexSDKModulesConfig {
    val dataTypes: List<GarlerexDataType>
    fun initModule(context: Context): GarlerexSDKModules
}
