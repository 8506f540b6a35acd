/*
 * Holds three optional strings, each null by default, which Moshi reads and writes under the JSON
 * keys a, b and c.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResolvedVariables(
    @param:Json(name = "a") val first: String? = null,
    @param:Json(name = "b") val second: String? = null,
    @param:Json(name = "c") val third: String? = null
)
