/*
 * Carries an optional container ID, which Moshi reads and writes under the key containerId.
 */
package com.torradex.actioncards.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkContext(
    @Json(name = "containerId") val containerId: String? = null
)
