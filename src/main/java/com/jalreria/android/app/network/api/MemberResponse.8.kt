package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.Captain

data class MemberResponse(
    val id: Int,
    val entityType: String,
    val fullName: String,
    val status: String,
    val thumbURL: String,
    val countryCode: String,
    val countryName: String,
    val currencyCode: String,
    val teamId: Int,
    val fundraising_category: String?,
) {
    /**
     * Gson reads the capitalised keys "Team" and "TeamCaptainName" into these two renamed
     * properties. The other properties bind by their own names.
     */
    data class TeamJoinRequest(
        val teamId: String?,
        val status: String?,
        @SerializedName("Team") val requestedTeam: RequestedTeamInfo?,
        @SerializedName("TeamCaptainName") val teamCaptainName: String?
    ) {
        /**
         * Gson binds by property name, so Captain and fundraising_category must keep this exact
         * spelling to match their JSON keys.
         */
        data class RequestedTeamInfo(
            val id: String?,
            val entityType: String,
            val name: String,
            val status: String?,
            val fullName: String?,
            val thumbURL: String?,
            val largePictureUrl: String?,
            val numMembers: Int?,
            val totalNumMembers: Int?,
            val countryCode: String?,
            val countryName: String?,
            val currencyCode: String?,
            val captainId: String?,
            val isPrivate : Boolean?,
            val joinURL: String?,
            val Captain: Captain? = com.jalreria.android.app.model.Captain(),
            val fundraising_category: String,
        )
    }
}
