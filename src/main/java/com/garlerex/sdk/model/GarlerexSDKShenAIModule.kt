/*
 * Adds measure and calibrate steps, each run against an activity, and a finish call to the native
 * module contract.
 */
package com.garlerex.sdk.model

import androidx.activity.ComponentActivity

interface GarlerexSDKShenAIModule : GarlerexSDKNativeModules {
    fun measure(activity: ComponentActivity, callback: ((GarlerexResponse<Boolean>) -> Unit)?)
    fun calibrate(activity: ComponentActivity, callback: ((GarlerexResponse<Boolean>) -> Unit)?)
    fun finish()
}
