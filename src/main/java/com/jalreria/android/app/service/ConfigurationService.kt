/*
 * Wraps ConfigurationApi so callers get a result or null instead of an exception. Both calls
 * lowercase the country code before sending it, and the configuration request always passes
 * "native" as its third argument. Any exception is logged and turned into null.
 */
package com.jalreria.android.app.service

import com.google.gson.JsonObject
import com.jalreria.android.app.network.api.ConfigurationApi
import com.jalreria.android.app.network.api.StateItem

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ConfigurationService @Inject constructor(
    private val configurationApi: ConfigurationApi
) {

    suspend fun getConfiguration(countryCode: String, locale : String): JsonObject? {
        return try {
            configurationApi.getConfiguration(countryCode.lowercase(), locale, "native")
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch configuration")
            null
        }
    }

    suspend fun getState(countryCode: String, select: String, group: String): List<StateItem>? {
        return try {
            configurationApi.getStates(countryCode.lowercase(), select, group)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch state list")
            null
        }
    }
}
