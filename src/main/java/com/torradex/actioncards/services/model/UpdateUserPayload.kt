/*
 * Update request whose profile and preferences parts are both optional and default to null.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPayload(
    val profile: UpdateUserProfilePayload?=null,
    val preferences: UpdateUserPreferencesPayload?=null
)
