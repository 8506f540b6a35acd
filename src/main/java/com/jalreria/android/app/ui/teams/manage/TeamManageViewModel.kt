/*
 * Backs a team management screen by loading the current member's team, turning each member into a
 * display row and building a per-member action menu. fetchTeamList posts the rows, an optional
 * prompt and any error through LiveData, and also keeps the raw members in teamList. The captain
 * checks and getTeamMembersCount read those two stores, so getUserAction's menus follow whichever
 * fetch last completed. addCoCaptain, demoteSelfCaptain and leaveSelfCaptain each launch one
 * repository call and return a fresh LiveData for that call's result.
 */
package com.jalreria.android.app.ui.teams.manage

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.model.MenuActionTag
import com.jalreria.android.app.model.UserMenuAction
import com.jalreria.android.app.network.api.TeamMemberInfo
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamManageViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Receives a localised message only when the team request returns null.
     */
    val error = MutableLiveData<String>()
    /**
     * hasMultipleCaptain, getOtherCaptain and hasMembersOtherThanCaptain read this value directly,
     * so before the first post they see null and answer false, null and false.
     */
    val teamListMutableLiveData = MutableLiveData<List<TeamMemberData>>()
    /**
     * Holds either the add-members prompt or an empty string, so each successful fetch replaces
     * any earlier prompt.
     */
    val teamMessage = MutableLiveData<String>()

    /**
     * getTeamMembersCount uses this size whenever the list is not empty.
     */
    private var teamList = ArrayList<TeamMemberInfo>()

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    /**
     * teamList is cleared before the coroutine starts, so until the response arrives
     * getTeamMembersCount falls back to the member's stored team count.
     */
    fun fetchTeamList(mContext: Context) {
        teamList.clear()
        viewModelScope.launch {
            val member = memberRepository.getMember()
            // With no member or no team, the request is made with an empty team id.
            val teamId = member?.team?.id ?: ""
            val response = memberRepository.getTeamsMembers(teamId, 100, 1, 1)
            // A null response posts an error and leaves the posted list, the message and teamList
            // untouched.
            if (response == null) error.postValue(localisationRepository.string(mContext, R.string.localise_error))
            response?.let {
                teamListMutableLiveData.postValue(it.data.map {  teamInfo ->
                    val captainText = localisationRepository.string(mContext, R.string.captain_in_brackets)
                    var captainName = teamInfo.name ?: ""
                    if (teamInfo.isCaptain == true)
                        captainName += " ${captainText}"

                    return@map TeamMemberData(
                        userId = teamInfo.id ?: "",
                        memberNameDefault = teamInfo.name ?: "",
                        memberNameValue = captainName,
                        imageUrl = teamInfo.thumbnailUrl,
                        isCaptain = teamInfo.isCaptain == true,
                        captainText = captainText,
                        amountRaised = teamInfo.amountRaised?.toDouble() ?: 0.0,
                        teamId = memberRepository.getMember()?.team?.id ?: ""
                    )
                })

                var currentTeamMemberMessage = ""
                // The prompt is built only when the team has exactly one member; a team of two or
                // more gets an empty message.
                if (it.data.size == 1) {
                    currentTeamMemberMessage =
                        localisationRepository.string(mContext, R.string.add_more_members_message) + "\n\n" +
                                localisationRepository.string(mContext, R.string.tap_settings_message)
                }

                // The raw list is filled after the rows are posted, so a menu built in between
                // counts members from the stored team count.
                teamList.addAll(it.data)
                teamMessage.postValue(currentTeamMemberMessage)
            }
        }
    }

    /**
     * A null repository response means success here and posts true; any other response posts
     * false.
     */
    fun addCoCaptain(userId: String): LiveData<Boolean> {
        val observable = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = memberRepository.addCoCaptain(userId)
            observable.postValue(response == null)
        }
        return observable
    }

    fun hasMultipleCaptain(): Boolean {
        // Counts captains in the posted rows; two or more rows with isCaptain give true, and a
        // missing list counts as zero.
        return (teamListMutableLiveData.value?.count { it.isCaptain } ?: 0) >= 2
    }

    fun getOtherCaptain(): TeamMemberData? {
        teamListMutableLiveData.value?.forEach {
            // Returns the first captain row whose userId differs from the current member's id, or
            // null when the list is missing or holds no such row.
            if (it.isCaptain && it.userId != memberRepository.getMember()?.id) {
                return it
            }
        }
        return null
    }

    fun hasMembersOtherThanCaptain(): Boolean {
        teamListMutableLiveData.value?.let {
            return it.any { data -> !data.isCaptain }
        }
        return false
    }

    /**
     * The row for the current member always gets the captain menu, even when that row is not
     * marked captain; another captain gets the co-captain menu; everyone else gets the member
     * menu.
     */
    fun getUserAction(data: TeamMemberData, ctx: Context) : List<UserMenuAction> {
        val isMe = data.userId == memberRepository.getMember()?.id
        val isCoCaptain = data.isCaptain && !isMe
        val isTeamMember = !isMe && !isCoCaptain

        return ArrayList<UserMenuAction>().apply {
            when {
                isTeamMember -> {
                    addAll(getTeamMemberActions(ctx))
                }
                isCoCaptain -> {
                    addAll(getCoCaptainActions(ctx))
                }
                else -> {
                    addAll(getCaptainActions(ctx))
                }
            }
        }
    }

    private fun getCaptainActions(ctx: Context) : List<UserMenuAction> {
        return ArrayList<UserMenuAction>().apply {
            // resign as captain
            val resignAsCaptain = UserMenuAction(
                tag = MenuActionTag.RESIGN_AS_CAPTAIN,
                title = localisationRepository.string(ctx, R.string.resign_as_captain),
                isEnabled = true
            )
            // With one member, resigning is disabled with its own explanation; with 3 members and
            // 1 captain it is disabled until another captain is added; with 3 members and 2
            // captains it stays enabled.
            if (getTeamMembersCount() == 1) {
                resignAsCaptain.description = localisationRepository.string(ctx, R.string.resign_as_captain_description)
                resignAsCaptain.isEnabled = false
            } else if (!hasMultipleCaptain() && hasMembersOtherThanCaptain()) {
                resignAsCaptain.description = localisationRepository.string(ctx, R.string.you_must_add_another_captain_first)
                resignAsCaptain.isEnabled = false
            }
            add(resignAsCaptain)

            // join a team
            val joinTeamEnabled = hasMultipleCaptain() || getTeamMembersCount() == 1
            val descriptionJoinTeam =
                if (joinTeamEnabled) null
                else localisationRepository.string(ctx, R.string.you_must_add_another_captain_first)

            add(UserMenuAction(
                tag = MenuActionTag.JOIN_A_TEAM,
                title = localisationRepository.string(ctx, R.string.join_a_new_team),
                description = descriptionJoinTeam,
                isEnabled = joinTeamEnabled
            ))

            // leave team
            val leaveTeamEnabled = hasMultipleCaptain() || getTeamMembersCount() == 1
            val descriptionLeaveTeam =
                if (leaveTeamEnabled) null
                else localisationRepository.string(ctx, R.string.you_must_add_another_captain_first)

            add(UserMenuAction(
                tag = MenuActionTag.LEAVE_THIS_TEAM,
                title = localisationRepository.string(ctx, R.string.leave_this_team),
                description = descriptionLeaveTeam,
                isEnabled = leaveTeamEnabled
            ))

            // cancel
            add(UserMenuAction(
                tag = MenuActionTag.CANCEL,
                title = localisationRepository.string(ctx, R.string.localise_cancel),
                iconResId = R.drawable.ic_close,
                isEnabled = true
            ))
        }
    }

    private fun getCoCaptainActions(ctx: Context) : List<UserMenuAction> {
        return ArrayList<UserMenuAction>().apply {
            add(UserMenuAction(
                tag = MenuActionTag.DEMOTE_TO_MEMBER,
                title = localisationRepository.string(ctx, R.string.demote_to_regular_member),
                isEnabled = true
            ))

            add(UserMenuAction(
                tag = MenuActionTag.CANCEL,
                title = localisationRepository.string(ctx, R.string.localise_cancel),
                iconResId = R.drawable.ic_close,
                isEnabled = true
            ))
        }
    }

    /**
     * Every menu ends with a cancel entry; members get promote, remove and cancel.
     */
    private fun getTeamMemberActions(ctx: Context) : List<UserMenuAction> {
        return ArrayList<UserMenuAction>().apply {
            add(UserMenuAction(
                tag = MenuActionTag.PROMOTE_TO_CAPTAIN,
                title = localisationRepository.string(ctx, R.string.promote_to_captain),
                isEnabled = true
            ))

            add(UserMenuAction(
                tag = MenuActionTag.REMOVE_FROM_TEAM,
                title = localisationRepository.string(ctx, R.string.remove_from_team),
                iconResId = R.drawable.ic_delete_bin_black,
                isEnabled = true
            ))

            add(UserMenuAction(
                tag = MenuActionTag.CANCEL,
                title = localisationRepository.string(ctx, R.string.localise_cancel),
                iconResId = R.drawable.ic_close,
                isEnabled = true
            ))

        }
    }

    /**
     * Posts whatever removeCaptaincy returns; when there is no member or it has no id, the
     * returned LiveData never receives a value.
     */
    fun demoteSelfCaptain(): LiveData<Exception> {
        val observer = MutableLiveData<Exception>()
        viewModelScope.launch {
            memberRepository.getMember()?.let {
                it.id?.let { id ->
                    val response = memberRepository.removeCaptaincy(id)
                    observer.postValue(response)
                }
            }
        }
        return observer
    }

    fun leaveSelfCaptain(): LiveData<Exception> {
        val observer = MutableLiveData<Exception>()
        viewModelScope.launch {
            val response = memberRepository.captainSelfLeaveTeam()
            // A null response is treated as success, and the current member is reloaded before the
            // result is posted.
            if (response == null) {
                memberRepository.reloadCurrentMember()
            }
            observer.postValue(response)
        }
        return observer
    }

    private fun getTeamMembersCount(): Int {
        // With no fetched members, the stored team count is used; a team without a count, or a
        // member without a team, gives 0.
        if (teamList.isEmpty()) {
            memberRepository.getMember()?.team?.let { team ->
                return team.totalNumMembers ?: 0
            }
            return 0
        }
        return teamList.size
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts TeamManageViewModel and its supertypes; any other class
            // makes create throw.
            if (modelClass.isAssignableFrom(TeamManageViewModel::class.java)) {
                return TeamManageViewModel(
                    memberRepository,
                    localisationRepository,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
