/*
 * Stores configuration JSON as a string, then passes the same object to the repository's response
 * processing.
 */
package com.jalreria.android.app.repository

import com.google.gson.JsonObject
import com.jalreria.android.app.service.StorageKey

internal fun ConfigurationRepository.saveConfiguration(json: JsonObject) {
    storage.save(StorageKey.CONFIG_VALUES, json.toString())
    processConfigApiResponse(json)
}
