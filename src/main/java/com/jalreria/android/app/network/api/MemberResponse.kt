/*
 * Defines the Gson binding for one member's profile payload, which nests team, join request,
 * money, ranking, picture, media, move and target data as child types. Each nested class is only a
 * shape to be filled from JSON, with no methods and no shared state. Several shapes reuse a simple
 * name for different types (two Target classes, two AmountRaised types), so which one a property
 * gets depends on where it is declared. Counts and ids mix Int and String across levels, so values
 * must be converted before they are compared or used in arithmetic.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.ActivityTypes
import com.jalreria.android.app.model.Captain
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.NextSteps
import com.jalreria.android.app.model.TeamTarget
import com.jalreria.android.app.model.getstream.Getstream
import java.util.HashMap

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
        var getstream: Getstream? = Getstream(),

        @SerializedName("fitnessTracker")
        val fitnessTracker: FitnessTracker?
) {

    // MediaFile keeps each file entry as a raw Gson JsonObject, so callers read its fields by key
    // rather than through typed properties.
    data class MediaLibrary (
        val id: String,
        val name: String,
        val created: String,
        val identifier: String?,
        val MediaFile: ArrayList<JsonObject>?
    )

    // Holds only a nullable userId, so a present fitnessTracker object does not guarantee an id.
    data class FitnessTracker(
        val userId: String?
    )

    // targetAmount may be null even when the target object is present, while targetDonors is
    // always numeric. Every level from fundraising down to smartTarget is nullable, so callers
    // must null-check each step.
    data class Target(
        val endDate: String,
        val targetAmount: String?,
        val targetAmountRestricted: Boolean,
        val targetDonors: Int,
        val targetDonorsRestricted: Boolean,
        val fundraising: Fundraising?
    ) {
        /**
         * Each level is nullable on its own: value may be present while smartTarget is null, and
         * the reverse.
         */
        data class Fundraising(
            val value: String?,
            val smartTarget: SmartTarget?

        ) {
            /**
             * All five numbers are Int? and independent, so a caller that uses min, max and
             * increment together must check each one.
             */
            data class SmartTarget(
                val value: String?,
                val min: Int?,
                val max: Int?,
                val increment: Int?,
                val averageDonation: Int?
            )
        }
    }


    // Ranking is a plain class, not a data class, so two instances are compared by identity and
    // there is no copy or generated toString. Most fields are strings, while nationalRank and
    // internationalRank are Ints; a string such as rank must be parsed before numeric comparison.
    class Ranking(
        val activeMembers: String,
        val amountRaised: String,
        val countryCode: String,
        val locale: String,
        val participationNumYears: String,
        val rank: String,
        val ranked: String,
        val nationalRank: Int,
        val country: String,
        val internationalRank: Int
    )

    // moves is an Int, while MemberResponse.totalMoves and numMoves are strings. Distance comes in
    // three nullable forms, so a caller picks the unit field it needs. The target property
    // resolves to the nested MoveStats.Target below, not to MemberResponse.Target, because the
    // nested name takes priority inside this class.
    data class MoveStats(
        val moves: Int,
        val steps: Int?,
        val distance: Double?,
        val distance_kms: Double?,
        val distance_miles: Double?,
        val duration: Int?,
        val target: Target,
        @SerializedName("activity_types")
        val activityTypes: HashMap<String, ActivityTypes>
    ) {
        /**
         * value and currentTotal are non-null Doubles, so progress can be computed directly, for
         * example a currentTotal of 25.0 against a value of 100.0 gives 0.25. hasTarget is a
         * string, not a Boolean. activityTypes here is a list of keys, unlike the map in
         * MoveStats.
         */
        data class Target(
            val value: Double,
            val unit: String,
            val type: String,
            val description: String?,
            val challenge: String?,
            val currentTotal: Double,
            @SerializedName("has_target")
            val hasTarget: String?,
            val fundraising: Int?,
            @SerializedName("step_days")
            val stepDays: String?,
            @SerializedName("start_date")
            val startDate: String?,
            @SerializedName("activity_types")
            val activityTypes: List<String>?
        )
    }

    // Every amount is a nullable string paired with its currency code and symbol, once as
    // originally given and once converted, so a caller must parse the amount and choose which pair
    // to show.
    data class AmountRaised(
        val originalAmount: String?,
        val originalCurrencyCode: String?,
        val originalCurrencySymbol: String?,
        val celebrationType: String?,
        val convertedAmount: String?,
        val convertedCurrencyCode: String?,
        val convertedCurrencySymbol: String?
    )

    // Ids here are strings, while MemberResponse.teamId is an Int. Convert before comparing: 42
    // and "42" are not equal. Gson reads the capitalised keys "Team" and "TeamCaptainName" into
    // requestedTeam and teamCaptainName; the other properties bind by their own names.
    data class TeamJoinRequest(
        val id: String,
        val teamId: String?,
        val memberId: String,
        val status: String?,
        val created: String,
        val modified: String,
        @SerializedName("Team") val requestedTeam: RequestedTeamInfo?,
        @SerializedName("TeamCaptainName") val teamCaptainName: String?
    ) {
        /**
         * Only entityType, name and fundraising_category are non-null here. The Captain property
         * shares its name with its type, and its default is written with the fully qualified model
         * constructor.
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


    // Carries several URL variants of one image (default, tiny, hero, thumbnail) alongside
    // approval and deletion flags that callers can check before showing it.
    data class ProfilePicture(
        val id: Int,
        val filename: String,
        val defaultURL: String,
        val tinyURL: String,
        val heroURL: String,
        val thumbnailURL: String,
        val created: String,
        val approved: Boolean,
        val deleted: Boolean,
        val position: Int?,
        val country_code: String?,
        val featured: Boolean,
        val custom_activation: Boolean,
        val tag: Boolean
    )

    // Team is a plain class with var properties, so instances can be changed after parsing and are
    // compared by identity. Its AmountRaised properties use the model package type, not
    // MemberResponse.AmountRaised, so values cannot be passed between the two without conversion.
    // Networks, ProfilePicture and Ranking are typed Any, so Gson fills them with generic maps,
    // lists or primitives that callers must cast. numMoves is an Int here, unlike the string in
    // MemberResponse.
    class Team(
        val id: String,
        @SerializedName("AmountRaised") var amountRaised: com.jalreria.android.app.model.AmountRaised? = null,
        @SerializedName("AmountRaisedTeamDirect") var amountRaisedTeamDirect: com.jalreria.android.app.model.AmountRaised? = null,
        @SerializedName("AmountRaisedTeamMembers") var amountRaisedTeamMembers: com.jalreria.android.app.model.AmountRaised? = null,
        @SerializedName("Captain") var captain: Captain? = Captain(),
        @SerializedName("Networks") var networks: Any? = Any(),
        @SerializedName("ProfilePicture") var profilePicture: Any? = Any(),
        @SerializedName("Ranking") var ranking: Any? = Any(),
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
