/*
 * Holds user profile fields; timeZoneID defaults to the JVM's default zone ID, read when a User is
 * constructed.
 */
package com.garlerex.sdk.model.user

import java.util.TimeZone

data class User(
    val height: Int?,
    val weight: Double?,
    val birthDate: String?,
    val gender: String?,
    val postalCode: String? = null,
    val timeZoneID: String? = TimeZone.getDefault().id
)
