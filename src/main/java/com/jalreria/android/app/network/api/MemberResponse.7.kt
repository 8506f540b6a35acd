package com.jalreria.android.app.network.api

import com.jalreria.android.app.model.AmountRaised
import com.jalreria.android.app.model.Captain
import com.jalreria.android.app.model.TeamTarget

/**
 * Only hasMotivation, motivation, fundraising_category and target may be null. numMoves is a
 * String, so it must be parsed before any arithmetic.
 */
data class MemberResponse(
    val id: Int,
    val entityType: String,
    val hasMotivation: Boolean?,
    val motivation: String?,
    val fullName: String,
    val status: String,
    val mospaceURL: String,
    val donateURL: String,
    val thumbURL: String,
    val countryCode: String,
    val countryName: String,
    val fundraising_category: String?,
    val numMoves: String,
    val moveStats: MoveStats,
    val target: Target?,
    val defaultPicture: String
) {

    /**
     * Every field except id is a nullable var, so callers must handle null for each one and may
     * reassign it. Here id is a String and numMoves an Int, the reverse of MemberResponse.
     * Networks, ProfilePicture and Ranking are Any?, so they need a type check before use.
     */
    data class Team(
        val id: String,
        var AmountRaised: AmountRaised?,
        var AmountRaisedTeamDirect: AmountRaised?,
        var AmountRaisedTeamMembers: AmountRaised?,
        var Captain: Captain?,
        var Networks: Any?,
        var ProfilePicture: Any?,
        var Ranking: Any?,
        var captainId: String?,
        var company: String?,
        var countryCode: String?,
        var countryName: String?,
        var defaultPicture: String?,
        var donateURL: String?,
        var entityType: String?,
        var fullName: String?,
        var isPrivate: Boolean?,
        var joinURL: String?,
        var largePictureUrl: String?,
        var mospaceURL: String?,
        var hasMotivation: Boolean?,
        var motivation: String?,
        var moveStats: MoveStats?,
        var target: TeamTarget?,
        var name: String?,
        var numMembers: Int?,
        var numMoves: Int?,
        var status: String?,
        var thumbURL: String?,
        var totalNumMembers: Int?,
        var coCaptainId: String?,
        var fundraising_category: String?
    )


}
