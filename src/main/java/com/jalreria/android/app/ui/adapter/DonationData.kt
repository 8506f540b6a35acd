/*
 * Keeps a user's donation amount as both text and number; likeCount defaults to "0", and rank to
 * null.
 */
package com.jalreria.android.app.ui.adapter

data class DonationData(
    val userId: String,
    val amount: String,
    val amountValue: Double,
    val name: String,
    val imageUrl: String?,
    val likeCount: String? = "0",
    val moSpaceUrl: String?,
    val rank: String? = null
)
