/*
 * Reads the Regions.json asset as a JSON array, logging any failure and returning an empty array
 * instead.
 */
package com.jalreria.android.app.service

import android.content.Context
import com.google.gson.JsonArray
import javax.inject.Inject
import timber.log.Timber

class RegionService @Inject constructor(
    private val context: Context
) {
    fun getRegions(): JsonArray {
        return try {
            FileAccessHelper.readJsonAsset(context, "Regions.json").asJsonArray
        } catch (e:Exception) {
            Timber.e(e)
            JsonArray()
        }
    }
}
