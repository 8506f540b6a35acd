/*
 * Fetches a member's donations, with an optional limit, and wraps each returned item in a
 * Donation. A null reply or any thrown exception yields null.
 */
package com.jalreria.android.app.service

import com.jalreria.android.app.model.Donation
import com.jalreria.android.app.network.api.DonationApi
import javax.inject.Inject

class DonationService @Inject constructor(private val donationApi: DonationApi) {

    suspend fun getMemberDonations(memberId: String, limit: Int?): Array<Donation>? {
        return try {
            donationApi.getDonation(memberId = memberId, limit = limit)?.map { Donation(it) }?.toTypedArray()
        } catch (_: Exception) {
            null
        }
    }
}
