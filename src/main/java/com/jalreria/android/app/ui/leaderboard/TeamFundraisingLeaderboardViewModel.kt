/*
 * Loads the team fundraising leaderboard one page at a time, 100 entries per page, and turns each
 * team into a DonationData row. Each fetched page alone is posted to fundraisingMutableLiveData,
 * while fundraisingList keeps every row loaded so far. isAllDataLoaded records that a short page
 * has arrived. A page-1 call resets both, so callers start at page 1 and then ask for later pages
 * in order. fetchCurrentMemberId fills userId in a separate coroutine, and Factory builds the view
 * model from its three repositories.
 */
package com.jalreria.android.app.ui.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.model.AmountRaised
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.TeamsFundLeaderboardAdapter
import com.jalreria.android.app.utils.roundDownToInteger
import com.jalreria.android.app.viewModel.BaseViewModel

import kotlinx.coroutines.launch

import javax.inject.Inject

class TeamFundraisingLeaderboardViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * Each post holds only the rows of the page just fetched, or an empty list when the fetch
     * returned null, so an observer that shows the whole board has to append each page.
     */
    val fundraisingMutableLiveData: MutableLiveData<List<TeamsFundLeaderboardAdapter.DonationData>> =
        MutableLiveData()
    /**
     * Holds every row loaded since the last page-1 call, in page order. Its size is what the page
     * gate in fetchTeamAmountRaised checks.
     */
    val fundraisingList = ArrayList<TeamsFundLeaderboardAdapter.DonationData>()
    /**
     * Null until the coroutine in fetchCurrentMemberId finishes, and stays null when getMember
     * returns null.
     */
    var userId: String? = null
    /**
     * Becomes true once a page comes back with fewer than 100 rows. After that, only a page-1 call
     * allows another request.
     */
    var isAllDataLoaded = false

    fun fetchTeamAmountRaised(page: Int, amountRaised: AmountRaised?) {
        // Starting from page 1 drops the rows already loaded and clears the end flag, so a refresh
        // from the top can fetch again even after the last page was reached.
        if (page == 1) {
            fundraisingList.clear()
            isAllDataLoaded = false
        }
        // Only request the next page once every earlier page (100 entries each) has arrived
        if (fundraisingList.size <  (page - 1) * 100) {
            return
        }
        // Example: page 1 returns 100 rows and page 2 returns 40, which sets the flag, so a call
        // for page 3 stops here without any request.
        if (isAllDataLoaded) return
        viewModelScope.launch {
            // Read once before mapping. A null amountRaised leaves the label with no currency
            // prefix.
            val currencyCode = amountRaised?.convertedCurrencySymbol
            val teamList = memberRepository.getTeamFundraisingLeaderboard(page, 100)
            // A missing userId or fullName becomes "" and a missing amount becomes 0.0. The label
            // is the currency symbol followed by roundDownToInteger of the amount when the amount
            // is above zero, and "-" otherwise.
            val teamsFund = teamList?.map { team ->
                TeamsFundLeaderboardAdapter.DonationData(
                    team.userId ?: "",
                    team.amountRaised ?: 0.0,
                    if ((team.amountRaised ?: 0.0) > 0) {
                        currencyCode.orEmpty() + (team.amountRaised?: 0.0).roundDownToInteger()
                    }else { "-" },
                    team.fullName ?: "",
                    team.thumbnailUrl
                )
            }
            // A null result posts an empty page so the fragment hides its loader; the list and the
            // end flag stay unchanged, so opening the screen again requests the data anew.
            if (teamsFund != null) {
                fundraisingList.addAll(teamsFund)
                fundraisingMutableLiveData.postValue(teamsFund)
                // Example: a page of 37 rows gives 37 < 100, so the end is reached. A page of
                // exactly 100 leaves the flag false, and the next page may come back empty, which
                // then sets it.
                isAllDataLoaded = teamsFund.size < 100
            } else {
                fundraisingMutableLiveData.postValue(emptyList())
            }
        }
    }

    /**
     * Passes the key straight to LocalisationRepository.string.
     */
    fun localiseString(key: String) = localisationRepository.string(key)

    fun fetchCurrentMemberId() {
        viewModelScope.launch {
            val member = memberRepository.getMember()
            userId = member?.id
        }
    }

    /**
     * Factory for ViewModels
     */
    @Suppress("UNCHECKED_CAST")
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        /**
         * isAssignableFrom also matches when modelClass is a supertype of this view model, such as
         * ViewModel itself. Any unrelated class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(TeamFundraisingLeaderboardViewModel::class.java)) {
                return TeamFundraisingLeaderboardViewModel(
                    memberRepository, localisationRepository, analyticsRepository,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
