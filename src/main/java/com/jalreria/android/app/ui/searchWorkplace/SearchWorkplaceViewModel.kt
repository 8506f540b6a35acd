/*
 * Backs the workplace search screen: queries are debounced, sent with a country code to the member
 * repository, and returned organisations get a localised member-count label before observers
 * receive them through orgListMutableLiveData. A reset cancels pending work and clears the list.
 * Another call sends the chosen fundraising role, category and organisation name, reporting
 * success through fresh LiveData.
 */
package com.jalreria.android.app.ui.searchWorkplace

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jalreria.android.app.R
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchWorkplaceViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val error = MutableLiveData<String>()
    val orgListMutableLiveData = MutableLiveData<List<OrganizationData>>()

    var selectedCategory = ""
    var selectedRole = ""
    var requestedTeam: OrganizationData? = null

    private var orgList = arrayListOf<OrganizationData>()
    private var searchJob: Job? = null
    var searchText = ""

    /**
     * searchText is stored before launching so the delayed coroutine reads the newest text;
     * cancelling the old job means only a call followed by 1.5 seconds without another reaches the
     * repository.
     */
    fun searchWorkplaces(mContext:Context, searchString: String, countryCodeSingUp: String) {
        searchText = searchString
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce: wait for typing to settle before querying
            delay(1500L)
            val list =
                memberRepository.getWorkplaceList(searchText.lowercase(), countryCodeSingUp)
            // A null result leaves the current list as it is.
            list?.let {
                val newList = it.map {data->
                    val string = if (data.memberCount?.toInt() ?: 0 > 1) mContext.getString(R.string.members) else mContext.getString(R.string.member)
                    // For a count of 3 this gives "3", two spaces, then the localised plural.
                    data.memberCountText = "${data.memberCount ?: "0"}  ${localiseString(string)}"
                    data
                }
                orgList.clear()
                // The list is emptied before new results are posted; map returned the same
                // objects, so orgList and the posted list share them.
                orgListMutableLiveData.value = listOf()
                orgList.addAll(it)
                orgListMutableLiveData.postValue(newList)
            }
        }
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }


    /**
     * Cancelling first stops a pending search from posting results after the reset.
     */
    fun resetPageLoading() {
        searchJob?.cancel()
        searchText = ""
        orgList.clear()
        orgListMutableLiveData.value = listOf()
    }

    fun updateMemberFundraisingMemberRole(
        selectedCategory: String?,
        selectedRole: String?,
        orgName: String?
    ): LiveData<Boolean> {
        val isMemberRoleUpdateLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = memberRepository.updateFundraisingRoleCompany(
                selectedRole ?: "",
                selectedCategory ?: "",
                orgName ?: ""
            )
            // False only when the repository returns an Exception object rather than throwing.
            isMemberRoleUpdateLiveData.postValue(response !is java.lang.Exception)
        }
        return isMemberRoleUpdateLiveData
    }


    fun setFundRaisingCategoryAndRole(category: String, role: String) {
        selectedCategory = category
        selectedRole = role
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchWorkplaceViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SearchWorkplaceViewModel(
                    memberRepository, localisationRepository, analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
