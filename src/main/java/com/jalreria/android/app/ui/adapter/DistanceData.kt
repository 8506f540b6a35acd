/*
 * Pairs a user's numeric distance with its display text; rank stays null unless supplied.
 */
package com.jalreria.android.app.ui.adapter

data class DistanceData(
    val userId: String,
    val distanceValue: Double,
    val distanceText: String,
    val name: String,
    val imageUrl: String?,
    val activityTypes: String?,
    val rank: String? = null
)
