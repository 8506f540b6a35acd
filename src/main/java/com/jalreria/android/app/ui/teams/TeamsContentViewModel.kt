/*
 * Loads a team's fundraising totals, physical-challenge stats, activity feed and member roster
 * from the member repository, and publishes each as a LiveData list for the teams screen. fetch
 * starts four independent coroutines in viewModelScope; each posts its list only when its
 * repository call returns non-null, so results can arrive in any order and a null response posts
 * nothing. Fundraising and movement results are posted twice: first in response order, then sorted
 * by a comparator and cut down to the top three plus the current member. The remaining methods
 * leave the team, upload a team photo, localise text and read team details from the cached member,
 * and a nested Factory builds the view model from injected repositories.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.R
import com.jalreria.android.app.model.AmountRaised
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.TeamMember
import com.jalreria.android.app.network.api.TeamMemberInfo
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.DistanceData
import com.jalreria.android.app.ui.adapter.DonationData
import com.jalreria.android.app.ui.adapter.PhysicalData
import com.jalreria.android.app.ui.adapter.TeamActivityAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.capitalizeWords
import com.jalreria.android.app.utils.formatToDecimals
import com.jalreria.android.app.utils.roundDownToInteger
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Comparator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The analytics repository is only handed to BaseViewModel; the member and localisation
 * repositories are kept for the fetches and string lookups below.
 */
class TeamsContentViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository,
) :
    BaseViewModel(analyticsRepository) {
    /**
     * Every fundraiser in the order the repository returned them, with amounts already prefixed by
     * the currency symbol.
     */
    val fundraisingMutableLiveData: MutableLiveData<List<DonationData>> =
        MutableLiveData<List<DonationData>>()
    /**
     * Fundraisers after sorting by FundComparator, limited to the first three positions plus the
     * current member.
     */
    val topFundraisersMutableLiveData: MutableLiveData<List<DonationData>> =
        MutableLiveData<List<DonationData>>()

    /**
     * One entry per member from the physical-challenge response, in response order.
     */
    val physicalMutableLiveData: MutableLiveData<List<PhysicalData>> =
        MutableLiveData<List<PhysicalData>>()
    /**
     * Movers after sorting by MoveComparator, limited the same way as the top fundraisers.
     */
    val topMoversMutableLiveData: MutableLiveData<List<DistanceData>> =
        MutableLiveData<List<DistanceData>>()

    val activityMutableLiveData: MutableLiveData<List<TeamActivityAdapter.ActivityData>> =
        MutableLiveData<List<TeamActivityAdapter.ActivityData>>()
    /**
     * Roster for display, which may end in a synthetic "more" entry.
     */
    val teamListMutableLiveData: MutableLiveData<List<TeamMemberData>> =
        MutableLiveData<List<TeamMemberData>>()

    /**
     * Raw roster entries from the last successful member load; cleared before each load and
     * refilled only when that load returns data.
     */
    private var teamList = ArrayList<TeamMemberInfo>()


    /**
     * Completion order does not follow call order because each helper launches its own coroutine;
     * context is used only to resolve unit strings for the top movers.
     */
    fun fetch(amountRaised: AmountRaised?, context: Context) {
        fetchTeamAmountRaised(amountRaised)
        fetchTeamPhysicalChallenge(context)
        fetchTeamActivity()
        fetchTeamMembersDetails()
    }

    private fun fetchTeamMembersDetails() {
        // The clear runs synchronously before the launch, so the list stays empty until the
        // response arrives, and stays empty if the response is null.
        teamList.clear()
        viewModelScope.launch {
            // An empty team id is passed when the cached member or its team is missing.
            val response = memberRepository.getTeamsMembers(
                memberRepository.getMember()?.team?.id ?: "",
                100, 1, 1
            )
            // Missing ids and names become empty strings, a missing amount becomes 0.0, and
            // isCaptain is true only when the flag is exactly true.
            response?.let { team ->
                val teamMembers = team.data.map { teamResponse ->
                    TeamMemberData(
                        userId = teamResponse.id ?: "",
                        memberNameDefault = teamResponse.name ?: "",
                        memberNameValue = teamResponse.name ?: "",
                        imageUrl = teamResponse.thumbnailUrl,
                        isCaptain = teamResponse.isCaptain == true,
                        captainText = "",
                        amountRaised = teamResponse.amountRaised?.toDouble() ?: 0.0,
                        teamId = memberRepository.getMember()?.team?.id ?: ""
                    )
                }

                // Larger teams show the first five members followed by a "more" entry
                val finalList = if (teamMembers.size > 6) {
                    // Example: 9 members give moreCount 4 and six entries, the first five plus one
                    // whose extra is 4; exactly 6 members are shown unchanged, while 7 become five
                    // plus a "more" entry with extra 2.
                    val moreCount = teamMembers.size - 5
                    val firstFive = teamMembers.take(5)
                    val moreEntry = TeamMemberData(
                        userId = "",
                        memberNameDefault = "",
                        memberNameValue = "",
                        imageUrl = "",
                        isCaptain = false,
                        captainText = "",
                        amountRaised = 0.0,
                        teamId = "",
                        extra = moreCount
                    )
                    firstFive + moreEntry
                } else {
                    teamMembers
                }
                // Stores the full untrimmed response, not finalList.
                teamList.addAll(team.data)
                teamListMutableLiveData.postValue(finalList)
            }
        }
    }

    private fun fetchTeamAmountRaised(amountRaised: AmountRaised?) {
        viewModelScope.launch {
            val response = memberRepository.getAmountRaised(null, 100)
            response?.let {
                // Without an AmountRaised the amounts carry no currency prefix.
                val currency = amountRaised?.convertedCurrencySymbol ?: ""
                val list = ArrayList<DonationData>(response.size)
                response.forEach {
                    // A null, zero or negative amount shows as the currency followed by "0"; a
                    // positive one uses roundDownToInteger's text.
                    val localisedAmountRaised =
                        currency + if ((it.amountRaised ?: 0.0) > 0) it.amountRaised?.roundDownToInteger()
                            .toString() else "0"
                    list.add(
                        DonationData(
                            userId = it.userId ?: "",
                            amount = localisedAmountRaised,
                            amountValue = it.amountRaised ?: 0.0,
                            name = it.fullName ?: "",
                            imageUrl = it.thumbnailUrl,
                            likeCount = "${it.likesCount}",
                            moSpaceUrl = it.moSpaceUrl
                        )
                    )
                }

                // The full list is posted before the sort, so it keeps the repository's order.
                fundraisingMutableLiveData.postValue(list)

                // sortWith reorders the response array in place, which is why it runs only after
                // the full list was built.
                response.sortWith(FundComparator())
                val topFiveList = formatTopFundraisersList(response, currency)
                topFundraisersMutableLiveData.postValue(topFiveList)
            }
        }
    }

    // Keeps the top three entries plus the current member's own entry
    private fun formatTopFundraisersList(
        teamMembers: Array<TeamMember>,
        currency: String?
    ): List<DonationData> {
        // index counts every entry, so a current member below the top three keeps their real
        // position. Example: in ten sorted entries with the member seventh, the result holds four
        // entries ranked 1, 2, 3 and 7 when all amounts are positive. A member already in the top
        // three is added once, because the two tests are joined by or.
        var index = 0
        val topFundraisersList: ArrayList<DonationData> = ArrayList()
        teamMembers.onEach { teamMember ->
            if (index < 3 || teamMember.userId == memberRepository.getMember()?.id) {
                topFundraisersList.add(formatToDonationData(teamMember, currency, index))
            }
            index++
        }
        return topFundraisersList
    }

    private fun formatToDonationData(
        data: TeamMember,
        currency: String?,
        index: Int,
    ): DonationData {
        // Unlike the full list, like counts and moSpace URLs are blank here, and rank is null when
        // the amount is null or not positive.
        return DonationData(
            userId = data.userId ?: "",
            amount = currency + if ((data.amountRaised ?: 0.0) > 0) data.amountRaised?.roundDownToInteger()
                .toString() else "0",
            amountValue = data.amountRaised ?: 0.0,
            name = data.fullName ?: "",
            imageUrl = data.thumbnailUrl,
            likeCount = "",
            moSpaceUrl = "",
            rank = if ((data.amountRaised ?: 0.0) > 0) (index + 1).toString() else null
        )
    }


    private fun fetchTeamPhysicalChallenge(context: Context) {
        viewModelScope.launch {
            val response: Array<TeamMember>? =
                memberRepository.getTeamPhysicalChallenge(null, 100)
            response?.let {
                val list = ArrayList<PhysicalData>(response.size)
                response.forEach { teamMember ->
                    val name = teamMember.fullName ?: ""
                    val id = teamMember.contactId
                    val imageUrl = teamMember.thumbnailUrl ?: ""
                    // 0 stands in for a missing unit resource and "0" for a missing total.
                    val unitResId = teamMember.moveStats?.target?.unit?.localisationResId ?: 0
                    val currentTotal = teamMember.moveStats?.target?.currentTotal?.toString() ?: "0"
                    // Joins the raw enum names with "/", e.g. two types give "A/B"; these are not
                    // localised, unlike getActivityTypes.
                    val activityType = teamMember.moveStats?.target?.let {
                        it.activityTypes?.joinToString("/") { type -> type.name }
                    } ?: ""

                    list.add(
                        PhysicalData(
                            currentTotal,
                            "",
                            name,
                            imageUrl,
                            unitResId,
                            activityType,
                            id
                        )
                    )
                }
                physicalMutableLiveData.postValue(list)

                // Same pattern as the fundraisers: the full list is posted first, then the array
                // is sorted in place by distance.
                response.sortWith(MoveComparator())
                val topThreeList = formatTopMoversList(response, context)
                topMoversMutableLiveData.postValue(topThreeList)
            }
        }
    }

    private fun formatTopMoversList(
        teamMembers: Array<TeamMember>,
        context: Context,
    ): List<DistanceData> {
        // Same selection rule as formatTopFundraisersList; the order comes from moveStats.distance
        // even when the displayed value is a duration.
        var index = 0
        val topMoversList: ArrayList<DistanceData> = ArrayList()
        teamMembers.onEach { teamMember ->
            if (index < 3 || teamMember.userId == memberRepository.getMember()?.id) {
                topMoversList.add(formatToDistanceData(teamMember, context, index))
            }
            index++
        }
        return topMoversList
    }

    private fun fetchTeamActivity() {
        viewModelScope.launch {
            val response = memberRepository.getTeamActivity(null)
            response?.let {
                val list = ArrayList<TeamActivityAdapter.ActivityData>(response.size)
                response.forEach {
                    // A missing author gives an empty name.
                    list.add(TeamActivityAdapter.ActivityData(it.social.name, it.author?.name ?: ""))
                }
                activityMutableLiveData.postValue(list)
            }
        }
    }

    class FundComparator : Comparator<TeamMember> {
        override fun compare(data1: TeamMember, data2: TeamMember): Int {
            // Orders by amount descending, with null counted as 0.0; ties fall back to names
            // compared in lowercase with Locale.ROOT, ascending. Example: 80 sorts before 50, and
            // two zero amounts put "Alice" before "bob". The return inside let exits compare
            // directly.
            return (data2.amountRaised ?: 0.0).compareTo(data1.amountRaised ?: 0.0)
                .let { if (it != 0) return it else (data1.fullName ?: "").lowercase(Locale.ROOT)
                    .compareTo(
                        (data2.fullName ?: "").lowercase(
                            Locale.ROOT
                        )
                    ) }
        }
    }

    class MoveComparator : Comparator<TeamMember> {
        override fun compare(data1: TeamMember, data2: TeamMember): Int {
            // Same rule as FundComparator, applied to moveStats.distance.
            return (data2.moveStats?.distance ?: 0.0).compareTo(
                data1.moveStats?.distance ?: 0.0
            )
                .let { if (it != 0) return it else (data1.fullName ?: "").lowercase(Locale.ROOT)
                    .compareTo(
                        (data2.fullName ?: "").lowercase(
                            Locale.ROOT
                        )
                    ) }
        }
    }

    fun leaveTeam(): LiveData<Exception?> {
        // A fresh LiveData per call, so an observer sees only this call's outcome: whatever
        // Exception?, or null, the repository returns.
        val leaveTeamStatus = MutableLiveData<Exception?>()
        viewModelScope.launch {
            leaveTeamStatus.postValue(memberRepository.leaveTeam())
        }
        return leaveTeamStatus
    }

    fun updateProfilePhoto(bitmap: Bitmap): LiveData<Boolean> {
        val updateStatus = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Awaited straight away, so the upload finishes before the member reload starts.
            val deferredTarget = async {
                val error = memberRepository.updateTeamPhoto(bitmap)
                if (error != null) {
                    Timber.d("Team profile photo update failed")
                    return@async error
                }
                null
            }
            val error = deferredTarget.await()
            // The reload runs even when the upload failed; its own failure is only logged and does
            // not change the posted result.
            if (memberRepository.reloadCurrentMember() == null) {
                Timber.d("Member reload API failed")
            }
            // Posts true exactly when the upload returned no error.
            updateStatus.postValue(error == null)
        }
        return updateStatus
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    fun localiseString(context: Context, @StringRes resId: Int): String {
        // The resource is resolved to its text first, and that text is then used as the
        // localisation key.
        return localisationRepository.string(context.getString(resId))
    }

    fun localiseViews(vararg views: View) {
        LocalisationHelper.localiseViews(localisationRepository::string, *views)
    }

    fun getTeamChatCID(): String? {
        // Example: team id 42 gives "messaging:team_42"; the result is null when the member, team
        // or id is missing.
        return memberRepository.getMember()
            ?.team
            ?.id
            ?.let { "messaging:team_$it" }
    }

    private fun formatToDistanceData(
        data: TeamMember,
        context: Context,
        index: Int,
    ): DistanceData {
        // The unit comes from the member's team target, not from the entry's own target, so every
        // row uses the same unit.
        val unit = memberRepository.getMember()?.team?.moveStats?.target?.unit
        // Falls back to the short kilometres resource when no unit is set; the text is uppercased.
        val unitString = localiseString(
            context,
            unit?.localisationResId ?: R.string.localise_kilometres_short
        ).uppercase()
        val number = when (unit) {
            // Hours targets display durationInSeconds in hours and Workout targets display it as
            // is; a null duration counts as 0.
            MyowActivityUnit.Hours -> (data.moveStats?.durationInSeconds ?: 0) / 3600.0
            MyowActivityUnit.Workout -> (data.moveStats?.durationInSeconds ?: 0).toDouble()
            // The distance branches can yield null, which the lines below treat as 0.
            MyowActivityUnit.Metres -> data.moveStats?.distance
            MyowActivityUnit.Miles -> data.moveStats?.distanceMiles
            MyowActivityUnit.Kilometres -> data.moveStats?.distanceInKiloMeters
            else -> data.moveStats?.distance
        }
        // Values at or below zero, or null, show "0"; others get one decimal through
        // formatToDecimals.
        val localizedDistance =
            if ((number ?: 0.0) > 0) number?.formatToDecimals("%.1f") else "0"

        return DistanceData(
            userId = data.userId ?: "",
            distanceValue = number ?: 0.0,
            distanceText = "$localizedDistance $unitString",
            name = data.fullName ?: "",
            imageUrl = data.thumbnailUrl,
            activityTypes = getActivityTypes(data.moveStats?.target?.activityTypes).capitalizeWords(),
            rank = if ((number ?: 0.0) > 0) (index + 1).toString() else null
        )
    }

    private fun getActivityTypes(activityTypes: List<MyowActivityType>?): String {
        // Returns an empty string for a null or empty list.
        var seperatedactivityTypes = ""
        if (!activityTypes.isNullOrEmpty()) {
            activityTypes.forEachIndexed { index, activityType ->
                var localisedActivity = localiseString(activityType.value)
                // Only a leading uppercase letter is lowered, using the default locale; the caller
                // then applies capitalizeWords to the joined text.
                localisedActivity =
                    localisedActivity.replaceFirstChar { if (it.isUpperCase()) it.lowercase(Locale.getDefault()) else it.toString() }
                // The first item starts the text and later ones are appended after ", ".
                if (index == 0) seperatedactivityTypes = localisedActivity
                else seperatedactivityTypes += ", $localisedActivity"
            }
        }
        return seperatedactivityTypes
    }

    fun getTeamProfilePictureUri(): String? {
        return memberRepository.getMember()?.team?.defaultPicture
    }

    fun hasTeam(): Boolean {
        // False when the member, team or id is null, or the id is empty.
        return !memberRepository.getMember()?.team?.id.isNullOrEmpty()
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Also accepts requests for a supertype of TeamsContentViewModel, since the check is
            // isAssignableFrom.
            if (modelClass.isAssignableFrom(TeamsContentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamsContentViewModel(
                    memberRepository,
                    localisationRepository,
                    analyticsRepository
                ) as T
            } else {
                // Any other requested class is rejected.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

}
