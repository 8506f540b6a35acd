/*
 * Holds a user's authentication token, profile fields and connected sources; gender is a Gender
 * value here, while User keeps it as a raw string.
 */
package com.garlerex.sdk.model.user

import com.garlerex.sdk.model.source.ConnectedSource

data class UserInformation(
    val authenticationToken: String,
    val partnerUserID: String?,
    val height: Int?,
    val weight: Double?,
    val birthDate: String?,
    val gender: Gender?,
    val postalCode: String? = null,
    val connectedSources: List<ConnectedSource>
)
