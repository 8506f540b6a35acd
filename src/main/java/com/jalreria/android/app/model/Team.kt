/*
 * Team holds a team's fundraising totals, profile details and links, mapped from a network
 * MemberResponse.Team. The companion parse copies each response field into the constructor,
 * converting joinURL through UriHelper.parseSecureUrl and moveStats through MoveStats.parse. It
 * returns null when the input is null or when any step throws.
 */
package com.jalreria.android.app.model

import android.net.Uri
import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.utils.UriHelper

/**
 * joinURL and target have no defaults, so every caller must pass them; the other fields fall back
 * to empty strings, zero, false, null or fresh Captain()/Any() instances.
 */
data class Team(
        var amountRaised: AmountRaised? = null,
        var amountRaisedTeamDirect: AmountRaised? = null,
        var amountRaisedTeamMembers: AmountRaised? = null,
        var Captain: Captain? = Captain(),
        var Networks: Any? = Any(),
        var ProfilePicture: Any? = Any(),
        var Ranking: Any? = Any(),
        var captainId: String? = "",
        var company: String? = "",
        var countryCode: String? = "",
        var countryName: String? = "",
        var defaultPicture: String? = "",
        var donateURL: String? = "",
        var entityType: String? = "",
        var fullName: String? = "",
        var id: String? = "",
        var isPrivate: Boolean? = false,
        val joinURL: Uri,
        var largePictureUrl: String? = "",
        var mospaceURL: String? = "",
        var motivation: String? = "",
        var moveStats: MoveStats? = null,
        var target: TeamTarget?,
        var name: String? = "",
        var numMembers: Int? = 0,
        var numMoves: Int? = 0,
        var status: String? = "",
        var thumbURL: String? = "",
        var totalNumMembers: Int? = 0,
        var coCaptainId: String? = "",
        var fundraisingCategory  : String? = ""
) {
    companion object {
        /**
         * A null data skips the let block, and the elvis then returns null. A non-null data always
         * returns from inside the block, so the elvis never applies to it.
         */
        fun parse(data: MemberResponse.Team?): Team? {
            try {
                data?.let {
                    val amountRaised = it.amountRaised
                    val amountRaisedTeamDirect = it.amountRaisedTeamDirect
                    val amountRaisedTeamMembers = it.amountRaisedTeamMembers
                    val captain = data.captain
                    val networks = data.networks
                    val profilePicture = data.profilePicture
                    val ranking = data.ranking
                    val captainId = data.captainId
                    val company = data.company
                    val countryCode = data.countryCode
                    val countryName = data.countryName
                    val defaultPicture = data.defaultPicture
                    val donateURL = data.donateURL
                    val entityType = data.entityType
                    val fullName = data.fullName
                    val id = data.id
                    val isPrivate = data.isPrivate
                    // joinURL is the only field whose raw response value is converted rather than
                    // copied, since the constructor needs a Uri; a throw here lands in the catch
                    // below.
                    val joinURL = UriHelper.parseSecureUrl(data.joinURL)
                    val largePictureUrl = data.largePictureUrl
                    val mospaceURL = data.mospaceURL
                    val motivation = data.motivation
                    val moveStats = data.moveStats
                    // MoveStats.parse runs only when the response carries move stats; otherwise
                    // the team keeps null.
                    val stats = if (moveStats != null) MoveStats.parse(moveStats) else null
                    val target = data.target
                    val name = data.name
                    val numMembers = data.numMembers
                    val numMoves = data.numMoves
                    val status = data.status
                    val thumbURL = data.thumbURL
                    val totalNumMembers = data.totalNumMembers
                    val coCaptainId = data.coCaptainId
                    val fundraisingCategory = data.fundraising_category

                    // Arguments are positional and must follow the constructor order exactly, with
                    // stats filling the moveStats slot. Values passed here replace the constructor
                    // defaults, so a response without a captain yields no Captain() fallback.
                    return Team(amountRaised, amountRaisedTeamDirect, amountRaisedTeamMembers, captain, networks, profilePicture, ranking, captainId, company, countryCode, countryName, defaultPicture, donateURL, entityType, fullName, id, isPrivate, joinURL, largePictureUrl, mospaceURL, motivation, stats, target, name, numMembers, numMoves, status, thumbURL, totalNumMembers, coCaptainId, fundraisingCategory)
                } ?: return null
            } catch (e: Exception) {
                // Any exception during mapping gives the same null as a null input, so callers
                // cannot tell the two cases apart.
                return null
            }
        }
    }
}
