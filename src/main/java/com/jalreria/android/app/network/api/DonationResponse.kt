/*
 * Models one donation record for Gson with every field nullable, reusing MemberResponse for the
 * donor and MemberResponse.AmountRaised for the amount.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName

data class DonationResponse(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val countryCode: String?,
    val message: String?,
    val dateCreated: String?,
    val teamDonation: Boolean?,
    val privateMessage: String?,
    val anonymousDonation: String?,
    val privateDonation: String?,
    @SerializedName("AmountRaised")
    val amountRaised: MemberResponse.AmountRaised?,
    val donorId: String?,
    val email: String?,
    val donor: MemberResponse?,
    val isBusiness: Boolean?,
    val isDollarMatcher: Boolean?,
)
