package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.NextSteps
import com.jalreria.android.app.model.getstream.Getstream

data class MemberResponse (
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
) {

    // MediaFile stays a list of raw JsonObject entries, so callers read its members by key. The
    // capitalised property name is itself the JSON key.
    data class MediaLibrary (
        val id: String,
        val name: String,
        val created: String,
        val identifier: String?,
        val MediaFile: ArrayList<JsonObject>?
    )

    // The nested size data is read as profilePicture.MediaFileSize. The capitalised property name
    // is the JSON key, so it cannot be renamed without an annotation.
    class ProfilePicture (
        val id: String,
        val created: String,
        val mediaFileSizeId: String,
        val MediaFileSize: MediaFileSize
    ) {
        /**
         * width, height and size arrive as text while fileSizeLength is an Int, so parse the
         * strings before any arithmetic.
         */
        class MediaFileSize (
            val id: String,
            val name: String,
            val extension: String,
            val fileSizeLength: Int,
            val size: String,
            val width: String,
            val height: String,
            val mediaLibraryId: String
        )
    }

    data class FitnessTracker(
        val userId: String?
    )

    // targetAmount may be null even when the target object is present, while targetDonors is
    // always numeric.
    class Target(
        val endDate: String,
        val targetAmount: String?,
        val targetAmountRestricted: Boolean,
        val targetDonors: Int,
        val targetDonorsRestricted: Boolean
    )

    // Every value here, rank and amountRaised included, is a string. Parse before ordering,
    // because text order puts "10" before "9".
    class Ranking(
        val activeMembers: String,
        val amountRaised: String,
        val countryCode: String,
        val locale: String,
        val participationNumYears: String,
        val rank: String,
        val ranked: String
    )

    // The constructor parameters are not stored. The body properties start as null and change only
    // when Gson writes their backing fields during parsing, so MoveStats("k", "3", "s", "a", "b")
    // built in code reports null for every property.
    class MoveStats(
        key: String,
        moves: String,
        status: String,
        startDate: String,
        endDate: String
    ) {
        val key: String? = null
        val moves: String? = null
        val status: String? = null
        val startDate: String? = null
        val endDate: String? = null
    }

    // Each amount appears twice, as an original amount with its currency and as a converted pair.
    // Any field may be null, so display code needs a fallback for each one.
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
    // and "42" are not equal.
    class  TeamJoinRequest (
        val id: String,
        val teamId: String,
        val memberId: String,
        val status: String,
        val created: String,
        val modified: String
    )

    // The "Team" key appears again inside this object, so the team's own fields sit at
    // response.team.team. The Boolean flags are nullable, so conditions need "== true" rather than
    // relying on the value directly.
    class Team(
        @SerializedName("Team")
        val team: TeamItem,
        @SerializedName("Event")
        val event: EventItem?,
        @SerializedName("TeamType")
        val teamType: TeamType?,
        @SerializedName("TeamOwner")
        val teamOwner: TeamOwner,
        @SerializedName("TeamLeader")
        val teamLeader: TeamLeader?,
        @SerializedName("TeamMembers")
        val teamMembers: List<TeamMember>?,
        @SerializedName("Followers")
        val followers: List<Followers>?,
        val joiningOptions: List<JoiningOptionsItem>?,
        val creatorName: String?,
        val creatorProfilePicture: String?,
        val isTeamLeader: Boolean?,
        val isTeamOwner: Boolean?,
        val isJoined: Boolean?,
        val teamLeaderStatus: String?
    ) {

        /**
         * This is another wrapper level: event details are at team.event.eventItem, and both
         * levels may be null.
         */
        class EventItem(
            @SerializedName("Event")
            val eventItem: EventItems?
        ) {
            class EventItems(
                val id: String,
                val name: String,
                val eventTypeId: String,
                val eventOrganiserId: String?,
                val isTeamFundraising: Boolean,
                val startDate: String?,
                val endDate: String?,
                val created: String,
                val modified: String
            )
        }

        /**
         * The same wrapping applies here: the type lives at team.teamType.teamTypeItem. Its
         * content entries each carry a locale, so pick the entry whose locale matches.
         */
        class TeamType(
            @SerializedName("TeamType")
            val teamTypeItem: TeamTypeItem?
        ) {
            class TeamTypeItem(
                val id: String,
                val name: String,
                @SerializedName("TeamTypeContent")
                val teamTypeContentList: List<TeamTypeContentItem>?
            ) {
                class TeamTypeContentItem(
                    val id: String,
                    val teamTypeId: String,
                    val locale: String,
                    val title: String?
                )
            }
        }

        class TeamOwner(
            @SerializedName("Member")
            val member: MemberItem
        ) {
            /**
             * Every field is a String, including flags such as isPlatinum and reactivationRequired
             * that are Boolean at the top level. Gson's string adapter turns a JSON true into
             * "true" and a number into its text, so compare against text in whatever form the
             * payload uses.
             */
            class MemberItem(
                val id: String,
                val contactId: String,
                val entityType: String,
                val locale: String,
                val currencyCode: String,
                val countryCode: String,
                val gender: String,
                val teamId: String?,
                val firstName: String,
                val lastName: String,
                val username: String?,
                val headline: String?,
                val phoneNumber: String,
                val mediaLibraryId: String,
                val profileImageGallery: String?,
                val heroURL: String?,
                val smallScreenHeroURL: String?,
                val defaultPicture: String,
                val useDefaultProfilePicture: String,
                val visibility: String,
                val deactivationEmailSent: String,
                val reactivationRequired: String,
                val status: String,
                val isParticipationEligible: String,
                val currentParticipant: String,
                val isPlatinum: String,
                val disableMospaceComments: String,
                val canViewMospaceProfileWithoutTeam: String,
                val registrantEmail: String,
                val registrantFirstName: String,
                val registrantLastName: String,
                val registeredEmail: String,
                val registeredFirstName: String,
                val registeredLastName: String,
                val dateRegistered: String,
                val userRequestedDeletion: String,
                val mosaped: String,
                val created: String,
                val modified: String
            )
        }

        /**
         * This MemberItem is a separate type with the same fields as TeamOwner.MemberItem,
         * TeamMember.MemberItems and the two Followers item types. They are not interchangeable,
         * so a field change must be repeated in each one.
         */
        class TeamLeader(
            @SerializedName("Member")
            val member: MemberItem
        ) {
            class MemberItem(
                val id: String,
                val contactId: String,
                val entityType: String,
                val locale: String,
                val currencyCode: String,
                val countryCode: String,
                val gender: String,
                val teamId: String?,
                val firstName: String,
                val lastName: String,
                val username: String?,
                val headline: String?,
                val phoneNumber: String,
                val mediaLibraryId: String,
                val profileImageGallery: String?,
                val heroURL: String?,
                val smallScreenHeroURL: String?,
                val defaultPicture: String,
                val useDefaultProfilePicture: String,
                val visibility: String,
                val deactivationEmailSent: String,
                val reactivationRequired: String,
                val status: String,
                val isParticipationEligible: String,
                val currentParticipant: String,
                val isPlatinum: String,
                val disableMospaceComments: String,
                val canViewMospaceProfileWithoutTeam: String,
                val registrantEmail: String,
                val registrantFirstName: String,
                val registrantLastName: String,
                val registeredEmail: String,
                val registeredFirstName: String,
                val registeredLastName: String,
                val dateRegistered: String,
                val userRequestedDeletion: String,
                val mosaped: String,
                val created: String,
                val modified: String
            )
        }

        /**
         * The same field set is repeated as its own type here, so keep it in step with the other
         * member item classes.
         */
        class TeamMember(
            @SerializedName("Member")
            val member: MemberItems
        ) {
            class MemberItems(
                val id: String,
                val contactId: String,
                val entityType: String,
                val locale: String,
                val currencyCode: String,
                val countryCode: String,
                val gender: String,
                val teamId: String?,
                val firstName: String,
                val lastName: String,
                val username: String?,
                val headline: String?,
                val phoneNumber: String,
                val mediaLibraryId: String,
                val profileImageGallery: String?,
                val heroURL: String?,
                val smallScreenHeroURL: String?,
                val defaultPicture: String,
                val useDefaultProfilePicture: String,
                val visibility: String,
                val deactivationEmailSent: String,
                val reactivationRequired: String,
                val status: String,
                val isParticipationEligible: String,
                val currentParticipant: String,
                val isPlatinum: String,
                val disableMospaceComments: String,
                val canViewMospaceProfileWithoutTeam: String,
                val registrantEmail: String,
                val registrantFirstName: String,
                val registrantLastName: String,
                val registeredEmail: String,
                val registeredFirstName: String,
                val registeredLastName: String,
                val dateRegistered: String,
                val userRequestedDeletion: String,
                val mosaped: String,
                val created: String,
                val modified: String
            )
        }

        /**
         * A follower entry may carry a Member, a TeamLeader, both or neither, so check both
         * properties.
         */
        class Followers(
            @SerializedName("Member")
            val member: MemberItems?,
            @SerializedName("TeamLeader")
            val teamLeader: TeamLeaderItems?
        ) {
            class MemberItems(
                val id: String,
                val contactId: String,
                val entityType: String,
                val locale: String,
                val currencyCode: String,
                val countryCode: String,
                val gender: String,
                val teamId: String?,
                val firstName: String,
                val lastName: String,
                val username: String?,
                val headline: String?,
                val phoneNumber: String,
                val mediaLibraryId: String,
                val profileImageGallery: String?,
                val heroURL: String?,
                val smallScreenHeroURL: String?,
                val defaultPicture: String,
                val useDefaultProfilePicture: String,
                val visibility: String,
                val deactivationEmailSent: String,
                val reactivationRequired: String,
                val status: String,
                val isParticipationEligible: String,
                val currentParticipant: String,
                val isPlatinum: String,
                val disableMospaceComments: String,
                val canViewMospaceProfileWithoutTeam: String,
                val registrantEmail: String,
                val registrantFirstName: String,
                val registrantLastName: String,
                val registeredEmail: String,
                val registeredFirstName: String,
                val registeredLastName: String,
                val dateRegistered: String,
                val userRequestedDeletion: String,
                val mosaped: String,
                val created: String,
                val modified: String
            )

            class TeamLeaderItems(
                val id: String,
                val contactId: String,
                val entityType: String,
                val locale: String,
                val currencyCode: String,
                val countryCode: String,
                val gender: String,
                val teamId: String?,
                val firstName: String,
                val lastName: String,
                val username: String?,
                val headline: String?,
                val phoneNumber: String,
                val mediaLibraryId: String,
                val profileImageGallery: String?,
                val heroURL: String?,
                val smallScreenHeroURL: String?,
                val defaultPicture: String,
                val useDefaultProfilePicture: String,
                val visibility: String,
                val deactivationEmailSent: String,
                val reactivationRequired: String,
                val status: String,
                val isParticipationEligible: String,
                val currentParticipant: String,
                val isPlatinum: String,
                val disableMospaceComments: String,
                val canViewMospaceProfileWithoutTeam: String,
                val registrantEmail: String,
                val registrantFirstName: String,
                val registrantLastName: String,
                val registeredEmail: String,
                val registeredFirstName: String,
                val registeredLastName: String,
                val dateRegistered: String,
                val userRequestedDeletion: String,
                val mosaped: String,
                val created: String,
                val modified: String
            )
        }

        /**
         * Only AddressExt, EntityType, CountryCode and Capacity use capitalised JSON keys, fixed
         * by the annotations; every other key must match its property name. capacity is an Int
         * here but a String on TeamItem.
         */
        class JoiningOptionsItem(
            @SerializedName("AddressExt")
            val address: AddressExt?,
            val contactId: String?,
            @SerializedName("EntityType")
            val entityType: String?,
            @SerializedName("CountryCode")
            val countryCode: String?,
            val entityURL: String?,
            val displayName: String?,
            val fullName: String?,
            val firstName: String?,
            val lastName: String?,
            val phoneNumber: String?,
            val manualExternalReference: String?,
            val name: String?,
            val description: String?,
            val codeOfConduct: String?,
            val registrationStartDate: String?,
            val registrationEndDate: String?,
            val startDate: String?,
            val endDate: String?,
            val cost: String?,
            val approvedFundraising: String?,
            @SerializedName("Capacity")
            val capacity: Int?,
            val spotsLeft: Int?,
            val mediaLibraryId: String?,
            val website: String?,
            val email: String?,
            val type: String?,
            val custodian: String?,
            val custodianEmail: String?,
            val additionalInformationTitle: String?,
            val isOneDayEvent: Boolean?,
            val allowEventFundraising: Boolean?
        )

        class TeamItem(
            val id: String,
            val eventId: String,
            val originalEventId: String,
            val mediaLibraryId: String,
            val name: String,
            val entityType: String,
            val nationalNameId: String,
            val teamOwnerId: String,
            val teamLeaderId: String,
            val type: String,
            val capacity: String,
            val warning: Boolean,
            val isEditPermitted: Boolean,
            val status: String,
            val allowMothers: String,
            val teamCode: String,
            val hideMembers: Boolean,
            val hideMembersRestriction: String,
            val canViewTeamWithoutTeam: String,
            val requireApprovalJoinRequest: String,
            val lat: String,
            val geoCodedLat: String,
            val lng: String,
            val geoCodedLng: String,
            val geoCodedAddress: String,
            val geoCodedTimeStamp: String,
            val geoCodedAddressFull: String,
            val geoCodedSource: String,
            val geoCodedErrorCode: String,
            val geoCodedErrorTimestamp: String,
            val geoCodedErrorDescription: String,
            val created: String,
            val modified: String,
            val registrantEmail: String,
            val registrantFirstName: String,
            val registrantLastName: String,
            val registeredEmail: String,
            val registeredFirstName: String,
            val registeredLastName: String,
            val dateRegistered: String
        )
    }

}
