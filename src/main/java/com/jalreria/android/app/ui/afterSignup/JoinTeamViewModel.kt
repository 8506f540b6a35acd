/*
 * Builds the display state for a join-team screen. A Bundle of navigation arguments sets private
 * flags and a fundraising category, then one of two branches picks a Flow and fills the LiveData
 * fields with the team's image, name, captain line, member-count text and localised strings. Call
 * initialize before reading the LiveData, fundRaisingCategory, iSCategorySelectionRequired or
 * sourceScreen, because processArguments writes the values they return. Localised text arrives
 * through the localiseString lambda, so the view model holds no Context. The nested Factory builds
 * it with the AnalyticsRepository that BaseViewModel needs.
 */
package com.jalreria.android.app.ui.afterSignup

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.R
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class JoinTeamViewModel(
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * Keys read from the arguments Bundle in processArguments; the source screen key is read there
     * as a literal instead.
     */
    companion object {
        const val IS_SIGN_UP = "isSignUP"
        const val IS_IN_LAST_CAMPAIGN = "isInLastCampaign"
        const val CATEGORY = "fundRaisingCategory"
        const val IS_SCHOOL_OR_UNIVERSITY_SELECTED = "isSchoolOrUniversitySelected"
    }

    /**
     * Flows chosen by applyPrivatePublicData depend on whether the member has a pending join
     * request. Flows chosen by applyLastCampaignData depend on whether the member is a team
     * captain.
     */
    enum class Flow {
        SIGNUP_PRIVATE_TEAM,
        SIGNUP_PUBLIC_TEAM,
        REACTIVATION_NOT_IN_LAST_CAMPAIGN_PRIVATE_TEAM,
        REACTIVATION_NOT_IN_LAST_CAMPAIGN_PUBLIC_TEAM,
        REACTIVATION_IN_LAST_CAMPAIGN_FUNDRAISER,
        REACTIVATION_IN_LAST_CAMPAIGN_CAPTAIN
    }

    /**
     * These flags are only overwritten when their key is present, so a repeated initialize with
     * fewer keys keeps the earlier values.
     */
    private var isSignUpFlow: Boolean = false
    private var isLastCampaignFlow: Boolean = false
    private var isSchoolOrUniversitySelected: Boolean = false
    private var sourceScreen: String = ""

    /**
     * Filled from the CATEGORY argument, else from the member's team, else from the requested
     * team; stays empty if none of these has a value.
     */
    var fundRaisingCategory = ""


    /**
     * The branches below assign these with .value, so initialize must run on the main thread.
     * Fields a branch skips keep their previous value.
     */
    val flowLiveData: MutableLiveData<Flow> = MutableLiveData()
    val teamImageUrlLiveData: MutableLiveData<String> = MutableLiveData()
    val teamNameLiveData: MutableLiveData<String> = MutableLiveData()
    val captainNameLiveData: MutableLiveData<String> = MutableLiveData()
    val memberCountLiveData: MutableLiveData<String> = MutableLiveData()
    val subHeadingLiveData: MutableLiveData<String> = MutableLiveData()
    val descriptionLiveData: MutableLiveData<String> = MutableLiveData()
    val continueButtonTextLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * Sign-up is checked first, so when both flags are true the sign-up branch wins. The
     * last-campaign data is used only when the sign-up flag is false.
     */
    fun initialize(
        member: Member?,
        arguments: Bundle?,
        localiseString: (Int) -> String,
        isTeamCaptain: Boolean
    ) {
        processArguments(arguments, member)
        when {
            isSignUpFlow -> applyPrivatePublicData(member, localiseString)
            isLastCampaignFlow -> applyLastCampaignData(isTeamCaptain, member, localiseString)
            else -> applyPrivatePublicData(member, localiseString)
        }
    }

    private fun applyLastCampaignData(
        isTeamCaptain: Boolean,
        member: Member?,
        localiseString: (Int) -> String
    ) {
        // The flow is set even when member.team is null, in which case every other field stays
        // unset.
        flowLiveData.value = if (isTeamCaptain) {
            Flow.REACTIVATION_IN_LAST_CAMPAIGN_CAPTAIN
        } else {
            Flow.REACTIVATION_IN_LAST_CAMPAIGN_FUNDRAISER
        }
        member?.team?.let {
            teamImageUrlLiveData.value = it.thumbURL
            teamNameLiveData.value = it.fullName
            it.Captain?.fullName?.let {
                // Joins the captain's name and the localised captain label with two spaces. If the
                // captain has no name, captainNameLiveData is left as it was.
                captainNameLiveData.value = it + "  " + localiseString(R.string.captain_in_brackets)
            }
            memberCountLiveData.value = getMemberCountDescription(it, localiseString)
            subHeadingLiveData.value = if (isTeamCaptain) {
                localiseString(R.string.teams_back_sub_heading)
            } else {
                // A non-captain gets null here, which clears any sub-heading set by an earlier
                // call.
                null
            }
            descriptionLiveData.value = if (isTeamCaptain) {
                localiseString(R.string.teams_back_message)
            } else {
                localiseString(R.string.teams_public_team_description)
            }
            continueButtonTextLiveData.value = localiseString(R.string.ok_continue)

        }
    }

    private fun applyPrivatePublicData(member: Member?, localiseString: (Int) -> String) {
        // A pending join request takes precedence over the member's current team. In this branch
        // the flow is set before requestedTeam is checked. In the else branch nothing is set at
        // all when the member or its team is null.
        if (member?.teamJoinRequest != null) {
            flowLiveData.value = if (isSignUpFlow) {
                Flow.SIGNUP_PRIVATE_TEAM
            } else {
                Flow.REACTIVATION_NOT_IN_LAST_CAMPAIGN_PRIVATE_TEAM
            }
            member.teamJoinRequest?.requestedTeam?.let {
                teamImageUrlLiveData.value = it.thumbURL
                teamNameLiveData.value = it.fullName
                // The captain line comes from the join request's captain name, not from the
                // requested team.
                member.teamJoinRequest?.teamCaptainName?.let {
                    captainNameLiveData.value = it + "  " + localiseString(R.string.captain_in_brackets)
                }
                memberCountLiveData.value = getMemberCountDescription(it, localiseString)
                subHeadingLiveData.value = null
                descriptionLiveData.value = localiseString(R.string.teams_private_team_description)
                continueButtonTextLiveData.value = localiseString(R.string.localise_continue)
            }
        } else {
            member?.team?.let {
                flowLiveData.value = if (isSignUpFlow) {
                    Flow.SIGNUP_PUBLIC_TEAM
                } else {
                    Flow.REACTIVATION_NOT_IN_LAST_CAMPAIGN_PUBLIC_TEAM
                }
                teamImageUrlLiveData.value = it.thumbURL
                teamNameLiveData.value = it.fullName
                member.team?.Captain?.fullName?.let {
                    captainNameLiveData.value = it + "  " + localiseString(R.string.captain_in_brackets)
                }
                memberCountLiveData.value = getMemberCountDescription(it, localiseString)
                subHeadingLiveData.value = null
                descriptionLiveData.value = localiseString(R.string.teams_public_team_description)
                continueButtonTextLiveData.value = localiseString(R.string.localise_continue)
            }
        }
    }

    /**
     * The count 3 gives "3  " plus the members string, and 1 gives the member string. Because the
     * test is greater than 1, a count of 0 also takes the singular string. A null team or a null
     * count gives "".
     */
    private fun getMemberCountDescription(team: MemberResponse.TeamJoinRequest.RequestedTeamInfo?, localiseString: (Int) -> String): String {
        val totalNumMembersValue = team?.totalNumMembers ?: 0
        return if (team?.totalNumMembers != null) {
            val memberCountResId = if (totalNumMembersValue > 1) R.string.members else R.string.member
            "${team.totalNumMembers}  " + localiseString(memberCountResId)
        } else {
            ""
        }
    }

    /**
     * Same rules as the join-request overload, applied to the member's current team.
     */
    private fun getMemberCountDescription(team: Team?, localiseString: (Int) -> String): String {
        val totalNumMembersValue = team?.totalNumMembers ?: 0
        return if (team?.totalNumMembers != null) {
            val memberCountResId = if (totalNumMembersValue > 1) R.string.members else R.string.member
            "${team.totalNumMembers}  " + localiseString(memberCountResId)
        } else {
            ""
        }
    }


    /**
     * The whole body, including the category fallbacks, runs only when arguments is non-null. A
     * null Bundle leaves every flag and fundRaisingCategory unchanged.
     */
    private fun processArguments(arguments: Bundle?, member: Member?) {
        arguments?.let {
            if (arguments.containsKey(IS_SIGN_UP)) {
                isSignUpFlow = arguments.getBoolean(IS_SIGN_UP)
            }
            if (arguments.containsKey("SOURCE_SCREEN")) {
                sourceScreen = arguments.getString("SOURCE_SCREEN") ?: ""
            }
            if (arguments.containsKey(IS_IN_LAST_CAMPAIGN)) {
                isLastCampaignFlow = arguments.getBoolean(IS_IN_LAST_CAMPAIGN)
            }
            if (arguments.containsKey(IS_SCHOOL_OR_UNIVERSITY_SELECTED)) {
                isSchoolOrUniversitySelected = arguments.getBoolean(IS_SCHOOL_OR_UNIVERSITY_SELECTED)
            }
            if (arguments.containsKey(CATEGORY)) {
                fundRaisingCategory = arguments.getString(CATEGORY) ?: ""
            }
            // Fall back to the member's own team, then to the team they asked to join
            if (fundRaisingCategory.isEmpty()) {
                // orEmpty turns a missing category into "", so the isNotNullOrBlank check decides
                // whether the team's value is adopted.
                member?.team?.fundraisingCategory.orEmpty().let {
                    if (it.isNotNullOrBlank()) {
                        fundRaisingCategory = it
                    }
                }
            }
            // Runs only when neither the argument nor the member's own team supplied a category.
            if (fundRaisingCategory.isEmpty()) {
                member?.teamJoinRequest?.requestedTeam?.fundraising_category.orEmpty().let {
                    if (it.isNotNullOrBlank()) {
                        fundRaisingCategory = it
                    }
                }
            }

        }
    }


    /**
     * Only a class that JoinTeamViewModel can be assigned to is accepted. Any other class throws
     * IllegalArgumentException.
     */
    class Factory @Inject constructor(private val analyticsRepository: AnalyticsRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(JoinTeamViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return JoinTeamViewModel(analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    /**
     * Returns the argument flag as it stands; it is false when the key was never supplied.
     */
    fun iSCategorySelectionRequired(): Boolean {
        return isSchoolOrUniversitySelected
    }

    /**
     * Empty when the key was absent or held a null string.
     */
    fun sourceScreen(): String {
        return sourceScreen
    }
}
