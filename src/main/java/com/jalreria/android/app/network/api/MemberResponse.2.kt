package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.NextSteps
import com.jalreria.android.app.model.getstream.Getstream

// Member profile as returned by the API: profile, team, fundraising, move and feed data.
data class MemberResponse(
    val id: Int,
    val contactId: Int,
    val entityType: String,
    val firstName: String,
    val lastName: String,
    val hasMotivation: Boolean?,
    val motivation: String?,
    val headline: String?,
    val targetAmount: String?,
    val fullName: String,
    val gender: String,
    val username: String?,
    val status: String,
    val mospaceURLFull: String,
    val mospaceURL: String,
    val donateURL: String,
    val thumbURL: String,
    val useDefaultProfilePicture: Boolean,
    val profileImageGallery: String?,
    val countryCode: String,
    val countryName: String,
    val currencyCode: String,
    val posterURL: String,
    val posterHeroURL: String?,
    val hasPersonalisedPoster: Boolean,
    val participationNumYears: Int?,
    val locale: String,
    val dateRegistered: String,
    val type: String,
    val mediaLibraryId: String,
    val teamId: Int,
    val disableMospaceComments: Boolean,
    val email: String?,
    @SerializedName("Address")
    val address: AddressExt?,
    val phoneNumber: String?,
    @SerializedName("Team")
    val team: Team?,
    @SerializedName("TeamJoinRequest")
    val teamJoinRequest: TeamJoinRequest?,
    @SerializedName("isPlatinum")
    val platinum: Boolean,
    @SerializedName("AmountRaised")
    val amountRaised: AmountRaised?,
    @SerializedName("AmountRaisedTeamDirect")
    val amountRaisedTeamDirect: AmountRaised?,
    @SerializedName("AmountRaisedTeamMembers")
    val amountRaisedTeamMembers: AmountRaised?,
    @SerializedName("LifetimeAmountRaised")
    val lifetimeAmountRaised: AmountRaised?,
    @SerializedName("LastCampaignAmountRaised")
    val lastCampaignAmountRaised: AmountRaised?,
    @SerializedName("Ranking")
    val ranking: Ranking,
    @SerializedName("ProfilePicture")
    val profilePicture: ProfilePicture,
    @SerializedName("MediaLibrary")
    val mediaLibrary: MediaLibrary,
    @SerializedName("network_id")
    val networkId: ArrayList<String>?,
    val fundraising_category: String?,
    val fundraising_role: String?,
    val causes: Map<String, String>,
    val totalMoves: String,
    val numMoves: String,
    val moveStats: MoveStats,
    val nextSteps: List<NextSteps>,
    val target: Target?,
    val has_host: String?,
    val intent_grow: String?,
    val intent_move: String?,
    val intent_host: String?,
    val intent_myow: String?,
    val has_move: String?,
    val has_myow: String,
    val searchHeroURL: String,
    val defaultPicture: String,
    val rating: String,
    val ratingCount: String,
    val heroURL: String,
    val lastLogin: String,
    val visibility: String,
    val flairs: List<String>,
    val reactivationRequired: Boolean?,
    val reactivationToken: String?,
    val getstreamId: String?,
    val atomicId: String?,
    val hasFacebookFundraiser: Boolean?,
    val getstreamFeedId: String?,
    @SerializedName("getstream")
    var getstream: Getstream?,
    @SerializedName("fitnessTracker")
    val fitnessTracker: FitnessTracker?
)
