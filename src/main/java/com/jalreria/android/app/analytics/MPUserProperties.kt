/*
 * Groups one user's profile, team, fundraising and intent values into a single immutable record
 * with no logic of its own.
 */
package com.jalreria.android.app.analytics

/**
 * As a data class it derives equality, hashCode, copy and toString from every constructor field;
 * amounts and dates are passed as Strings, while targetAmount is a Double.
 */
data class MPUserProperties(
   val firstName: String,
   val lastName: String,
   val memberId: String,
   val teamId: String,
   val gender: String,
   val mospaceFullURL: String,
   val countryCode: String,
   val country: String,
   val currencyCode: String,
   val locale: String,
   val dateRegistered: String,
   val type: String,
   val team: String,
   val amountRaised: String,
   val lifetimeAmountRaised: String,
   val lastCampaignAmountRaised: String,
   val isPlatinum: Boolean,
   val participationNumYears: Int,
   val intentGrow: String,
   val intentMove: String,
   val intentHost: String,
   val intentMyOW: String,
   val fundraisingCategory: String,
   val targetAmount: Double,
)
