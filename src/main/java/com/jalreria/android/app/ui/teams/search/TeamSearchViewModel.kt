/*
 * Runs a paged, debounced team search. searchTeam resets state on page 1, waits 1.5 s and fetches
 * one page from the member repository. It then maps each raw item into a display row with a
 * localised member count, a captain label and join or request button text, and posts the rows.
 * teamList keeps the raw items across pages, and isAllDataLoaded blocks further fetches once a
 * short page arrives. Callers advance page themselves and call resetPageLoading to start over.
 */
package com.jalreria.android.app.ui.teams.search

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.R
import com.jalreria.android.app.network.api.TeamsSearchItem
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.TeamsSearchListAdapter.TeamInfoData
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class TeamSearchViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    val teamListMutableLiveData = MutableLiveData<List<TeamInfoData>>()

    private var searchJob: Job? = null
    /**
     * Number of items requested per page, and also the threshold for deciding that the last page
     * has arrived.
     */
    private var pageSize = 100
    /**
     * Page numbers start at 1. Nothing in this class increments it, so callers set the page before
     * calling searchTeam.
     */
    var page = 1
    var searchText = ""
    var requestedTeam: TeamInfoData? = null
    val error: MutableLiveData<String> = MutableLiveData()
    /**
     * Raw results gathered across pages; its size decides whether the next page may be fetched.
     */
    private var teamList = arrayListOf<TeamsSearchItem>()
    var isAllDataLoaded = false

    fun searchTeam(mContext: Context, searchString: String) {
        searchText = searchString
        if (page == 1) {
            teamList.clear()
            isAllDataLoaded = false
        }
        // A fetch runs only when all earlier pages came back full. For page 3 with pageSize 100,
        // teamList needs at least 200 items; otherwise the call is ignored.
        if (teamList.size >= pageSize * (page - 1) && !isAllDataLoaded) {
            // Cancelling the earlier job means that when calls arrive within the 1.5 s window,
            // only the last one queries.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // Wait for typing to settle before querying
                delay(1500)
                // searchText is read after the delay, so the query uses the string from the most
                // recent call.
                val teamListData =
                    memberRepository.getTeamsList(
                        searchText.lowercase(),
                        page,
                        pageSize
                    )
                // A null result leaves the lists, the flags and the LiveData unchanged.
                teamListData?.let {
                    var teamListRs = arrayListOf<TeamInfoData>()
                    teamListData.map {
                        // A total of 3 gives "3  " followed by the localised plural string. A
                        // total of 1 or less uses the singular, and a null total gives an empty
                        // string.
                        val members = it.totalNumMembers?.let { total ->
                            val membersStr =
                                if (total > 1) mContext.getString(R.string.members) else mContext.getString(
                                    R.string.member
                                )
                            "$total  ${localiseString(membersStr)}"
                        } ?: ""
                        val captainFullNameStr = it.Captain?.fullName
                        val captainFullName =
                            "$captainFullNameStr  ${localiseString(mContext.getString(R.string.captain_in_brackets))}"
                        // Private teams get the request label; teams with isPrivate false or null
                        // get the join label.
                        val teamBtnText =
                            if (it.isPrivate == true) R.string.team_request else R.string.team_join
                        teamListRs.add(
                            TeamInfoData(
                                it.id ?: "",
                                it.fullName ?: "",
                                captainFullNameStr ?: "",
                                captainFullName,
                                localisationRepository.string(mContext, teamBtnText),
                                it.thumbURL,
                                members,
                                it.isPrivate == true,
                                searchText,
                                it.fundraising_category
                            )
                        )
                    }
                    if (pageSize == 1) {
                        teamList.clear()
                        teamListMutableLiveData.value = listOf()
                    }
                    teamList.addAll(it)
                    // Observers receive only this page's rows, not the accumulated list.
                    teamListMutableLiveData.postValue(teamListRs)
                    // If 40 items come back for a pageSize of 100, this becomes true. Later calls
                    // then do nothing until page is set back to 1 or resetPageLoading runs.
                    isAllDataLoaded = it.size < pageSize
                }
            }
        }
    }

    /**
     * Returns a new LiveData that receives the repository's join result, an Exception or null,
     * once the coroutine finishes.
     */
    fun requestJoinTeam(teamId: String): LiveData<Exception> {
        val responseMutableLiveData = MutableLiveData<Exception>()
        viewModelScope.launch {
            responseMutableLiveData.postValue(memberRepository.requestJoinTeam(teamId = teamId))
        }
        return responseMutableLiveData
    }

    fun localiseString(key: String): String = localisationRepository.string(key)

    /**
     * Uses setValue, so this must run on the main thread. The empty list clears any rows already
     * shown.
     */
    fun resetPageLoading() {
        page = 1
        searchText = ""
        isAllDataLoaded = false
        teamList.clear()
        teamListMutableLiveData.value = listOf()
    }

    /**
     * Returns false, and logs the error, when the configuration's uninitialised lateinit property
     * throws UninitializedPropertyAccessException.
     */
    fun isCategoryEnabled(): Boolean {
        try {
            return this.configurationRepository.registration.participation.categoryEnabled
        } catch (exp: UninitializedPropertyAccessException) {
            Timber.tag("isCategoryEnabled").e("Configuration not initialized: $exp")
        }
        return false
    }
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Serves a request for this class or any of its supertypes; any other class throws.
            if (modelClass.isAssignableFrom(TeamSearchViewModel::class.java)) {
                return TeamSearchViewModel(memberRepository, localisationRepository,configurationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
