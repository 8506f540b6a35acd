/*
 * Builds the rows of the team settings screen, deciding for each row whether it is enabled and
 * which localised description it shows. The decision uses two flags the caller supplies: whether
 * the team has members other than the captain, and whether it has more than one captain.
 * getTeamSettings assembles all six rows in a fixed order inside viewModelScope and posts the list
 * to teamSettingsMutableLiveData, which observers read on the main thread. Titles and descriptions
 * come from localisationRepository using the Context passed in, and the nested Factory creates the
 * view model with its injected repositories.
 */
package com.jalreria.android.app.ui.teams.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.R
import com.jalreria.android.app.model.TeamSettings
import com.jalreria.android.app.model.TeamSettingsTag
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class TeamSettingsViewModel (
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val error = MutableLiveData<String>()
    /**
     * Holds the latest row list, and each call to getTeamSettings replaces it as a whole.
     */
    val teamSettingsMutableLiveData = MutableLiveData<List<TeamSettings>>()

    fun getTeamSettings(ctx: Context, hasMembersOtherThanCaptain: Boolean, hasMultipleCaptain: Boolean) {
        // Nothing in this block suspends, and postValue hands the list to the main thread; if
        // several calls post before that thread runs, observers receive only the last list.
        viewModelScope.launch {
            // The order of these adds is the order of the rows: remove members, add captain,
            // remove captain, resign, join new team, leave team.
            val teamSettings = mutableListOf<TeamSettings>().apply {
                add(getRemoveTeamMemberSettings(ctx,hasMembersOtherThanCaptain))
                add(getAddCaptainSettings(ctx,hasMembersOtherThanCaptain))
                add(getRemoveCaptainSettings(ctx,hasMultipleCaptain))
                add(getResignAsCaptainSettings(ctx,hasMultipleCaptain))
                add(getJoinNewTeamSettings(ctx,hasMultipleCaptain,hasMembersOtherThanCaptain))
                add(getLeaveThisTeamSettings(ctx,hasMultipleCaptain,hasMembersOtherThanCaptain))
            }
            teamSettingsMutableLiveData.postValue(teamSettings)
        }
    }

    private fun getLeaveThisTeamSettings(ctx: Context, hasMultipleCaptain: Boolean, hasMembersOtherThanCaptain: Boolean): TeamSettings {
        // A sole captain of a team with other members must add another captain first
        val enabled = (hasMultipleCaptain || !hasMembersOtherThanCaptain)
        // Worked cases: one captain with other members (false, true) gives enabled false and the
        // "add another captain first" text; a captain alone (false, false) or any team with two
        // captains gives enabled true.
        val descriptionRes = if(enabled) R.string.you_no_longer_captain_of_team else R.string.you_must_add_another_captain_first
        return TeamSettings(
            TeamSettingsTag.LEAVE_TEAM,
            localisationRepository.string(ctx, R.string.settings_title_leave_this_team),
            localisationRepository.string(ctx, descriptionRes),
            isEnabled = enabled
        )
    }

    /**
     * Uses the same enable rule and the same two descriptions as getLeaveThisTeamSettings, so the
     * two rows are always enabled or disabled together.
     */
    private fun getJoinNewTeamSettings(ctx: Context, hasMultipleCaptain: Boolean, hasMembersOtherThanCaptain: Boolean): TeamSettings {
        // A sole captain of a team with other members must add another captain first
        val enabled = (hasMultipleCaptain || !hasMembersOtherThanCaptain)
        val descriptionRes = if(enabled) R.string.you_no_longer_captain_of_team else R.string.you_must_add_another_captain_first
        return TeamSettings(
            TeamSettingsTag.JOIN_NEW_TEAM,
            localisationRepository.string(ctx, R.string.settings_title_join_new_team),
            localisationRepository.string(ctx, descriptionRes),
            isEnabled = enabled
        )
    }

    /**
     * Enabled only when the team has more than one captain. When it is disabled, the description
     * says another captain must be added first.
     */
    private fun getResignAsCaptainSettings(ctx: Context, hasMultipleCaptain: Boolean): TeamSettings {
        val descriptionRes = if(hasMultipleCaptain) R.string.you_no_longer_captain_of_team else R.string.you_must_add_another_captain_first
        return TeamSettings(
            TeamSettingsTag.RESIGN_AS_CAPTAIN,
            localisationRepository.string(ctx, R.string.settings_title_resign_as_captain),
            localisationRepository.string(ctx, descriptionRes),
            isEnabled = hasMultipleCaptain
        )
    }

    /**
     * Enabled only with more than one captain, and the disabled case shows its own description
     * resource rather than the one used by the resign row.
     */
    private fun getRemoveCaptainSettings(ctx: Context, hasMultipleCaptain: Boolean): TeamSettings {
        val descriptionRes = if(hasMultipleCaptain)
            R.string.settings_description_remove_captain
        else
            R.string.settings_description_remove_captain_disabled

        return TeamSettings(
            TeamSettingsTag.REMOVE_CAPTAIN,
            localisationRepository.string(ctx, R.string.settings_title_remove_captain),
            localisationRepository.string(ctx, descriptionRes),
            isEnabled = hasMultipleCaptain
        )
    }

    /**
     * The description never changes; only the enabled flag depends on there being members besides
     * the captain to promote.
     */
    private fun getAddCaptainSettings(ctx: Context, hasMembersOtherThanCaptain: Boolean): TeamSettings {
        return TeamSettings(
            TeamSettingsTag.ADD_CAPTAIN,
            localisationRepository.string(ctx, R.string.settings_title_add_captain),
            localisationRepository.string(ctx, R.string.settings_description_add_captain),
            isEnabled = hasMembersOtherThanCaptain
        )
    }

    /**
     * No description text is given for this row, and it is enabled under the same flag as adding a
     * captain.
     */
    private fun getRemoveTeamMemberSettings(ctx: Context, hasMembersOtherThanCaptain: Boolean): TeamSettings {
        return TeamSettings(
            TeamSettingsTag.REMOVE_TEAM_MEMBER,
            localisationRepository.string(ctx, R.string.settings_title_remove_team_members),
            "",
            isEnabled = hasMembersOtherThanCaptain
        )
    }

    /**
     * Looks up a string by key and needs no Context, unlike the row builders above.
     */
    fun localiseString(key: String): String = localisationRepository.string(key)

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is also true when modelClass is a supertype such as ViewModel
            // itself, and in that case the new TeamSettingsViewModel is returned through the
            // unchecked cast.
            return if (modelClass.isAssignableFrom(TeamSettingsViewModel::class.java)) {
                TeamSettingsViewModel(localisationRepository,analyticsRepository) as T
            } else {
                // Any unrelated class fails here with an exception when the view model is created,
                // not later when it is used.
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }
}
