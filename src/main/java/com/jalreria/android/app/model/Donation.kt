/*
 * Builds a donation model from a DonationResponse, turning nullable flags into plain Booleans and
 * parsing the creation date, donor and amount.
 */
package com.jalreria.android.app.model

import com.jalreria.android.app.network.api.DonationResponse
import com.jalreria.android.app.utils.MoDateUtils
import java.time.ZonedDateTime

class Donation (response: DonationResponse) {
    val id = response.id
    val firstName = response.firstName
    val lastName = response.lastName
    val fullName = response.fullName
    val countryCode = response.countryCode
    val message = response.message
    val dateCreated: ZonedDateTime? = MoDateUtils.parseDate(response.dateCreated)
    val teamDonation = response.teamDonation ?: false
    /**
     * Only the exact string "1" sets these three flags; null or any other value gives false.
     */
    val privateMessage = response.privateMessage?.equals("1") ?: false
    val anonymousDonation = response.anonymousDonation?.equals("1") ?: false
    val privateDonation = response.privateDonation?.equals("1") ?: false
    val donorId = response.donorId
    val email = response.email
    /**
     * The donor is wrapped in a Member only when the response includes one; otherwise it stays
     * null.
     */
    val donor = if (response.donor != null) Member(response.donor) else null
    val amountRaised = Member.FundsRaised.parseFundraising(response.amountRaised)
    val isBusiness = response.isBusiness ?: false
    val isDollarMatcher = response.isDollarMatcher ?: false
}
