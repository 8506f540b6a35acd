package com.jalreria.android.app.ui.mospace.fitnesstracker

/**
 * Partner credentials of the fitness-data SDK and the member's partner user id (used as the
 * SDK's end-user alias).
 */
data class GarlerexCredentials(
    val appId: String?,
    val appSecretKey: String?,
    val partnerUserId: String?
)
