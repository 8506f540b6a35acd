package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.AmountRaised
import com.jalreria.android.app.model.Captain
import com.jalreria.android.app.model.TeamTarget

/**
 * Only Gson reflection can build this because the constructor is private, and Gson does not
 * enforce Kotlin nullability, so a non-null field such as fullName is null when the JSON omits it.
 */
@Suppress("unused")
class MemberResponse private constructor(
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
    @SerializedName("Ranking")
    val ranking: Ranking,
    val fundraising_category: String?,
    val numMoves: String,
    val moveStats: MoveStats,
    val target: Target?,
    val defaultPicture: String
) {

    /**
     * Filled from the capitalised "Ranking" key, which the annotation on the ranking field maps.
     */
    data class Ranking(
        val nationalRank: Int,
        val country: String,
        val internationalRank: Int
        )
    /**
     * Every level from target down to smartTarget is nullable, so callers must null-check each
     * step.
     */
    data class Target(
        val fundraising: Fundraising?
    ) {
        data class Fundraising(
            val value: String?,
            val smartTarget: SmartTarget?

        ) {
            data class SmartTarget(
                val value: String?,
                val min: Int?,
                val max: Int?,
                val increment: Int?,
                val averageDonation: Int?
            )
        }
    }

    /**
     * Because id has no default, Team has no no-arg constructor, so Gson skips it and these
     * defaults never apply.
     */
    class Team(
        val id: String,
        var AmountRaised: AmountRaised? = null,
        var AmountRaisedTeamDirect: AmountRaised? = null,
        var AmountRaisedTeamMembers: AmountRaised? = null,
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
        var isPrivate: Boolean? = false,
        var joinURL: String? = "",
        var largePictureUrl: String? = "",
        var mospaceURL: String? = "",
        var hasMotivation: Boolean? = false,
        var motivation: String? = "",
        var moveStats: MoveStats? = null,
        var target: TeamTarget? = null,
        var name: String? = "",
        var numMembers: Int? = 0,
        var numMoves: Int? = 0,
        var status: String? = "",
        var thumbURL: String? = "",
        var totalNumMembers: Int? = 0,
        var coCaptainId: String? = "",
        var fundraising_category:  String? = ""
    )
}
