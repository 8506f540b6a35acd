/*
 * Declares the callback-based contract for a native data module. A caller starts it with an
 * activity and a list of data types, then queries permissions or state, synchronizes, backfills or
 * stops it. Each result arrives through a GarlerexResponse callback.
 */
package com.garlerex.sdk.model

import androidx.activity.ComponentActivity
import java.util.Date

interface GarlerexSDKNativeModules : GarlerexSDKModules {
    fun start(
        activity: ComponentActivity,
        dataTypes: List<GarlerexDataType>,
        callback: ((GarlerexResponse<Boolean>) -> Unit)
    )

    fun getAcquiredPermissions(callback: (GarlerexResponse<Map<GarlerexDataType, Boolean>>) -> Unit)
    fun isActive(callback: (GarlerexResponse<Boolean>) -> Unit)
    fun stop(callback: (GarlerexResponse<Boolean>) -> Unit)
    /**
     * The members from here on have empty default bodies, so an implementation that does not
     * override one of them never invokes its callback.
     */
    fun arePermissionsAcquired(callback: (GarlerexResponse<Boolean>) -> Unit) {

    }

    fun synchronize(dataTypes: List<GarlerexDataType>, callback: ((GarlerexResponse<Boolean>) -> Unit)?) {

    }

    fun isAvailable(callback: ((GarlerexResponse<Boolean>) -> Unit)?) {

    }

    /**
     * endDate defaults to the time of the call. Because it comes before dataTypes, callers who
     * rely on that default must pass dataTypes and callback by name.
     */
    fun backfillDaily(
        startDate: Date,
        endDate: Date = Date(),
        dataTypes: List<GarlerexDataType>,
        callback: (GarlerexResponse<Boolean>) -> Unit
    ) {}

    fun backfillEpoch(
        startDate: Date,
        endDate: Date = Date(),
        dataTypes: List<GarlerexDataType>,
        callback: (GarlerexResponse<Boolean>) -> Unit
    ) {}

    fun updateConfig(config: GarlerexSDKModulesConfig) {

    }

    fun setLastSyncDate(date: Date) {

    }
}
