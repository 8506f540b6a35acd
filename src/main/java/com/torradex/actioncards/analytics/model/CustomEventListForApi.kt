/*
 * Wraps a list of custom events under the JSON key data, empty by default.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomEventListForApi(
    @Json(name = "data")
    var events: List<CustomEventForApi> = emptyList()
)
