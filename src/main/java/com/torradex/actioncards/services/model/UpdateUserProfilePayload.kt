/*
 * Request body for a profile update. Every field is optional and defaults to null, and
 * customFields carries extra string key/value pairs.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserProfilePayload(
    val external_id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val country: String? = null,
    val region: String? = null,
    val customFields: Map<String, String>? = null,
)
