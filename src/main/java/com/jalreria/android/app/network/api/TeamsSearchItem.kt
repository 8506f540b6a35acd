/*
 * Holds one team search result with every field nullable, so any value may be absent and readers
 * must null-check each one; the Captain field shares its type's name.
 */
package com.jalreria.android.app.network.api

import com.jalreria.android.app.model.Captain

data class TeamsSearchItem(
    val id: String?,
    val entityType: String?,
    val name: String?,
    val fullName: String?,
    val thumbURL: String?,
    val numMembers: Int?,
    val totalNumMembers: Int?,
    val countryCode: String?,
    val currencyCode: String?,
    val captainId: String?,
    val isPrivate: Boolean?,
    val joinURL: String?,
    val Captain: Captain?,
    val fundraising_category: String?
)
