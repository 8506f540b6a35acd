package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.AddressExt
import com.jalreria.android.app.model.NextSteps
import com.jalreria.android.app.model.getstream.Getstream

data class MemberResponse(
        private val id:Int,
        private val contactId:Int,
        private val entityType:String,
        private val firstName:String,
        private val lastName:String,
        private val hasMotivation:Boolean?,
        private val motivation:String?,
        private val headline:String?,
        private val targetAmount:String?,
        private val fullName:String,
        private val gender:String,
        private val username:String?,
        private val status:String,
        private val mospaceURLFull:String,
        private val mospaceURL:String,
        private val donateURL:String,
        private val thumbURL:String,
        private val useDefaultProfilePicture:Boolean,
        private val profileImageGallery:String?,
        private val countryCode:String,
        private val countryName:String,
        private val currencyCode:String,
        private val posterURL:String,
        private val posterHeroURL:String?,
        private val hasPersonalisedPoster:Boolean,
        private val participationNumYears:Int?,
        private val locale:String,
        private val dateRegistered:String,
        private val type:String,
        private val mediaLibraryId:String,
        private val teamId:Int,
        private val disableMospaceComments:Boolean,
        private val email:String?,
        @SerializedName("Address")
        private val address: AddressExt?,
        private val phoneNumber:String?,
        @SerializedName("Team")
        private val team: Team?,
        @SerializedName("TeamJoinRequest")
        private val teamJoinRequest: TeamJoinRequest?,
        @SerializedName("isPlatinum")
        private val platinum:Boolean,
        @SerializedName("AmountRaised")
        private val amountRaised: AmountRaised?,
        @SerializedName("AmountRaisedTeamDirect")
        private val amountRaisedTeamDirect: AmountRaised?,
        @SerializedName("AmountRaisedTeamMembers")
        private val amountRaisedTeamMembers: AmountRaised?,
        @SerializedName("LifetimeAmountRaised")
        private val lifetimeAmountRaised: AmountRaised?,
        @SerializedName("LastCampaignAmountRaised")
        private val lastCampaignAmountRaised: AmountRaised?,
        @SerializedName("Ranking")
        private val ranking: Ranking,
        @SerializedName("ProfilePicture")
        private val profilePicture: ProfilePicture,
        @SerializedName("MediaLibrary")
        private val mediaLibrary: MediaLibrary,
        @SerializedName("network_id")
        private val networkId: ArrayList<String>?,
        private val fundraising_category:String?,
        private val fundraising_role:String?,
        private val causes:Map<String, String>,
        private val totalMoves:String,
        private val numMoves:String,
        private val moveStats: MoveStats,
        private val nextSteps:List<NextSteps>,
        private val target: Target?,
        private val has_host:String?,
        private val intent_grow:String?,
        private val intent_move:String?,
        private val intent_host:String?,
        private val intent_myow:String?,
        private val has_move:String?,
        private val has_myow:String,
        private val searchHeroURL:String,
        private val defaultPicture:String,
        private val rating:String,
        private val ratingCount:String,
        private val heroURL:String,
        private val lastLogin:String,
        private val visibility:String,
        private val flairs:List<String>,
        private val reactivationRequired:Boolean?,
        private val reactivationToken:String?,
        private val getstreamId:String?,
        private val atomicId:String?,
        private val hasFacebookFundraiser:Boolean?,
        private val getstreamFeedId:String?,
        @SerializedName("getstream")
        private var getstream:Getstream?,
        @SerializedName("fitnessTracker")
        private val fitnessTracker: FitnessTracker?
) {
        // Every constructor property is compared here, in the same order hashCode combines them.
        // When a property is added or removed, change both methods, or equal objects can end up
        // with different hashes.
        override fun equals(other: Any?): Boolean {
                // Returning early for the same instance skips the long field-by-field walk.
                if(this === other) {
                        return true
                }
                // This also returns false for null. A data class is final, so the check matches
                // this exact type.
                if(other !is MemberResponse) {
                        return false
                }
                // The Int ids come first, so most pairs that differ stop here before any string or
                // nested comparison.
                if(id != other.id) {
                        return false
                }
                if(contactId != other.contactId) {
                        return false
                }
                if(entityType != other.entityType) {
                        return false
                }
                if(firstName != other.firstName) {
                        return false
                }
                if(lastName != other.lastName) {
                        return false
                }
                // For nullable Booleans, null and false are not equal, so a missing key and an
                // explicit false give different results.
                if(hasMotivation != other.hasMotivation) {
                        return false
                }
                if(motivation != other.motivation) {
                        return false
                }
                if(headline != other.headline) {
                        return false
                }
                if(targetAmount != other.targetAmount) {
                        return false
                }
                if(fullName != other.fullName) {
                        return false
                }
                if(gender != other.gender) {
                        return false
                }
                if(username != other.username) {
                        return false
                }
                if(status != other.status) {
                        return false
                }
                if(mospaceURLFull != other.mospaceURLFull) {
                        return false
                }
                if(mospaceURL != other.mospaceURL) {
                        return false
                }
                if(donateURL != other.donateURL) {
                        return false
                }
                if(thumbURL != other.thumbURL) {
                        return false
                }
                if(useDefaultProfilePicture != other.useDefaultProfilePicture) {
                        return false
                }
                if(profileImageGallery != other.profileImageGallery) {
                        return false
                }
                if(countryCode != other.countryCode) {
                        return false
                }
                if(countryName != other.countryName) {
                        return false
                }
                if(currencyCode != other.currencyCode) {
                        return false
                }
                if(posterURL != other.posterURL) {
                        return false
                }
                if(posterHeroURL != other.posterHeroURL) {
                        return false
                }
                if(hasPersonalisedPoster != other.hasPersonalisedPoster) {
                        return false
                }
                if(participationNumYears != other.participationNumYears) {
                        return false
                }
                if(locale != other.locale) {
                        return false
                }
                if(dateRegistered != other.dateRegistered) {
                        return false
                }
                if(type != other.type) {
                        return false
                }
                if(mediaLibraryId != other.mediaLibraryId) {
                        return false
                }
                if(teamId != other.teamId) {
                        return false
                }
                if(disableMospaceComments != other.disableMospaceComments) {
                        return false
                }
                if(email != other.email) {
                        return false
                }
                // Nested objects are compared with their own equals, so the result for them
                // depends on how those types define equality.
                if(address != other.address) {
                        return false
                }
                if(phoneNumber != other.phoneNumber) {
                        return false
                }
                if(team != other.team) {
                        return false
                }
                if(teamJoinRequest != other.teamJoinRequest) {
                        return false
                }
                if(platinum != other.platinum) {
                        return false
                }
                if(amountRaised != other.amountRaised) {
                        return false
                }
                if(amountRaisedTeamDirect != other.amountRaisedTeamDirect) {
                        return false
                }
                if(amountRaisedTeamMembers != other.amountRaisedTeamMembers) {
                        return false
                }
                if(lifetimeAmountRaised != other.lifetimeAmountRaised) {
                        return false
                }
                if(lastCampaignAmountRaised != other.lastCampaignAmountRaised) {
                        return false
                }
                if(ranking != other.ranking) {
                        return false
                }
                if(profilePicture != other.profilePicture) {
                        return false
                }
                if(mediaLibrary != other.mediaLibrary) {
                        return false
                }
                // List equality is element by element in order, so the same ids in a different
                // order count as different.
                if(networkId != other.networkId) {
                        return false
                }
                if(fundraising_category != other.fundraising_category) {
                        return false
                }
                if(fundraising_role != other.fundraising_role) {
                        return false
                }
                // Map equality compares entries only, so two maps with the same pairs are equal
                // whatever their order.
                if(causes != other.causes) {
                        return false
                }
                if(totalMoves != other.totalMoves) {
                        return false
                }
                if(numMoves != other.numMoves) {
                        return false
                }
                if(moveStats != other.moveStats) {
                        return false
                }
                if(nextSteps != other.nextSteps) {
                        return false
                }
                if(target != other.target) {
                        return false
                }
                if(has_host != other.has_host) {
                        return false
                }
                if(intent_grow != other.intent_grow) {
                        return false
                }
                if(intent_move != other.intent_move) {
                        return false
                }
                if(intent_host != other.intent_host) {
                        return false
                }
                if(intent_myow != other.intent_myow) {
                        return false
                }
                if(has_move != other.has_move) {
                        return false
                }
                if(has_myow != other.has_myow) {
                        return false
                }
                if(searchHeroURL != other.searchHeroURL) {
                        return false
                }
                if(defaultPicture != other.defaultPicture) {
                        return false
                }
                if(rating != other.rating) {
                        return false
                }
                if(ratingCount != other.ratingCount) {
                        return false
                }
                if(heroURL != other.heroURL) {
                        return false
                }
                if(lastLogin != other.lastLogin) {
                        return false
                }
                if(visibility != other.visibility) {
                        return false
                }
                // Like networkId and nextSteps, flairs is compared by content and order, not by
                // reference.
                if(flairs != other.flairs) {
                        return false
                }
                if(reactivationRequired != other.reactivationRequired) {
                        return false
                }
                if(reactivationToken != other.reactivationToken) {
                        return false
                }
                if(getstreamId != other.getstreamId) {
                        return false
                }
                if(atomicId != other.atomicId) {
                        return false
                }
                if(hasFacebookFundraiser != other.hasFacebookFundraiser) {
                        return false
                }
                if(getstreamFeedId != other.getstreamFeedId) {
                        return false
                }
                // getstream is the only var. It can change after the object is built, which
                // changes both equality and the hash.
                if(getstream != other.getstream) {
                        return false
                }
                if(fitnessTracker != other.fitnessTracker) {
                        return false
                }
                return true
        }

        // The result must agree with equals: any two objects equal there must hash the same here.
        // Each step multiplies the running value by 31 and adds the next field's hash. Int
        // overflow wraps silently, which is expected.
        override fun hashCode(): Int {
                // An Int hashes to its own value. For example, id = 1 and contactId = 2 give 31 *
                // 1 + 2 = 33 after the next line.
                var result = id.hashCode()
                result = 31 * result + contactId.hashCode()
                result = 31 * result + entityType.hashCode()
                result = 31 * result + firstName.hashCode()
                result = 31 * result + lastName.hashCode()
                // A null nullable field adds 0. A Boolean hashes as on the JVM, 1231 for true and
                // 1237 for false, so null and false still differ here.
                result = 31 * result + (hasMotivation?.hashCode() ?: 0)
                result = 31 * result + (motivation?.hashCode() ?: 0)
                result = 31 * result + (headline?.hashCode() ?: 0)
                result = 31 * result + (targetAmount?.hashCode() ?: 0)
                // Non-null properties are hashed without a null check. If Gson left one of them
                // null because its key was missing, this call throws.
                result = 31 * result + fullName.hashCode()
                result = 31 * result + gender.hashCode()
                result = 31 * result + (username?.hashCode() ?: 0)
                result = 31 * result + status.hashCode()
                result = 31 * result + mospaceURLFull.hashCode()
                result = 31 * result + mospaceURL.hashCode()
                result = 31 * result + donateURL.hashCode()
                result = 31 * result + thumbURL.hashCode()
                result = 31 * result + useDefaultProfilePicture.hashCode()
                result = 31 * result + (profileImageGallery?.hashCode() ?: 0)
                result = 31 * result + countryCode.hashCode()
                result = 31 * result + countryName.hashCode()
                result = 31 * result + currencyCode.hashCode()
                result = 31 * result + posterURL.hashCode()
                result = 31 * result + (posterHeroURL?.hashCode() ?: 0)
                result = 31 * result + hasPersonalisedPoster.hashCode()
                result = 31 * result + (participationNumYears?.hashCode() ?: 0)
                result = 31 * result + locale.hashCode()
                result = 31 * result + dateRegistered.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + mediaLibraryId.hashCode()
                result = 31 * result + teamId.hashCode()
                result = 31 * result + disableMospaceComments.hashCode()
                result = 31 * result + (email?.hashCode() ?: 0)
                result = 31 * result + (address?.hashCode() ?: 0)
                result = 31 * result + (phoneNumber?.hashCode() ?: 0)
                result = 31 * result + (team?.hashCode() ?: 0)
                result = 31 * result + (teamJoinRequest?.hashCode() ?: 0)
                // platinum is read from the "isPlatinum" key but hashed and compared under this
                // property name.
                result = 31 * result + platinum.hashCode()
                result = 31 * result + (amountRaised?.hashCode() ?: 0)
                result = 31 * result + (amountRaisedTeamDirect?.hashCode() ?: 0)
                result = 31 * result + (amountRaisedTeamMembers?.hashCode() ?: 0)
                result = 31 * result + (lifetimeAmountRaised?.hashCode() ?: 0)
                result = 31 * result + (lastCampaignAmountRaised?.hashCode() ?: 0)
                result = 31 * result + ranking.hashCode()
                result = 31 * result + profilePicture.hashCode()
                result = 31 * result + mediaLibrary.hashCode()
                result = 31 * result + (networkId?.hashCode() ?: 0)
                result = 31 * result + (fundraising_category?.hashCode() ?: 0)
                result = 31 * result + (fundraising_role?.hashCode() ?: 0)
                result = 31 * result + causes.hashCode()
                result = 31 * result + totalMoves.hashCode()
                result = 31 * result + numMoves.hashCode()
                result = 31 * result + moveStats.hashCode()
                result = 31 * result + nextSteps.hashCode()
                result = 31 * result + (target?.hashCode() ?: 0)
                result = 31 * result + (has_host?.hashCode() ?: 0)
                result = 31 * result + (intent_grow?.hashCode() ?: 0)
                result = 31 * result + (intent_move?.hashCode() ?: 0)
                result = 31 * result + (intent_host?.hashCode() ?: 0)
                result = 31 * result + (intent_myow?.hashCode() ?: 0)
                result = 31 * result + (has_move?.hashCode() ?: 0)
                result = 31 * result + has_myow.hashCode()
                result = 31 * result + searchHeroURL.hashCode()
                result = 31 * result + defaultPicture.hashCode()
                result = 31 * result + rating.hashCode()
                result = 31 * result + ratingCount.hashCode()
                result = 31 * result + heroURL.hashCode()
                result = 31 * result + lastLogin.hashCode()
                result = 31 * result + visibility.hashCode()
                result = 31 * result + flairs.hashCode()
                result = 31 * result + (reactivationRequired?.hashCode() ?: 0)
                result = 31 * result + (reactivationToken?.hashCode() ?: 0)
                result = 31 * result + (getstreamId?.hashCode() ?: 0)
                result = 31 * result + (atomicId?.hashCode() ?: 0)
                result = 31 * result + (hasFacebookFundraiser?.hashCode() ?: 0)
                result = 31 * result + (getstreamFeedId?.hashCode() ?: 0)
                // If getstream is reassigned while the object is a key in a hash-based map or set,
                // it hashes differently and may no longer be found there.
                result = 31 * result + (getstream?.hashCode() ?: 0)
                result = 31 * result + (fitnessTracker?.hashCode() ?: 0)
                // The result depends on field order, so reordering these lines changes every hash.
                // It stays valid only while it still matches equals.
                return result
        }

}
