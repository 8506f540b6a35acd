/*
 * Backs the company search screen. Typed text goes through searchWorkplaces, which waits, queries
 * MemberRepository for workplaces in the given country, adds a localised member-count label to
 * each result and publishes the list through orgListMutableLiveData. Each new search cancels the
 * previous searchJob, and resetPageLoading cancels it and empties the results. setTextViews builds
 * localisation keys from the fundraising category to fill the title, hint and message LiveData.
 * updateTeamFundraisingAndCompany saves the chosen category and organisation and reports the
 * outcome as a Boolean LiveData, and Factory supplies the three repositories when the ViewModel is
 * created.
 */
package com.jalreria.android.app.ui.teams.searchCompany

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.OrganizationData
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchCompanyViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

  /**
   * Holds the pending debounced search, so cancelling it before the delay ends drops a superseded
   * query.
   */
  private var searchJob: Job? = null
  private var orgList = ArrayList<OrganizationData>()
  var selectedCategory = ""
  var searchText = ""

  fun searchWorkplaces(mContext: Context, searchString: String, countryCodeSingUp: String) {

    searchText = searchString
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
      // Debounce typing before querying
      delay(1500)
      // Sends the stored search text in lower case; a null list leaves the current results as they
      // are.
      val workplaceList = memberRepository.getWorkplaceList(searchText.lowercase(), countryCodeSingUp)
      if (workplaceList != null) {

        val newDataWithCount: MutableList<OrganizationData> = mutableListOf()

        for (data in workplaceList) {
          // The plural resource is chosen only when memberCount parses above 1, and the resulting
          // resource string is then used as a key into localisationRepository. For example, "3"
          // gives "3  " plus the localised plural, while "1", "0" or null take the singular, and
          // null is shown as "0".
          val memStr = localiseString(if ((data.memberCount?.toInt()
                  ?: 0) > 1) mContext.getString(
              com.jalreria.android.app.R.string.members
          ) else mContext.getString(com.jalreria.android.app.R.string.member))

          data.memberCountText = (data.memberCount ?: "0") + "  " + memStr
          newDataWithCount.add(data)
        }
        orgList.clear()
        // Observers first receive an empty list here, then the newly labelled list from the
        // postValue below.
        orgListMutableLiveData.value = emptyList()
        orgList.addAll(workplaceList)
        orgListMutableLiveData.postValue(newDataWithCount)
      }
    }
  }

  val error = MutableLiveData<String>()
  val orgListMutableLiveData = MutableLiveData<List<OrganizationData>>()
  var requestedTeam: OrganizationData? = null

  fun localiseString(key: String): String {
    return localisationRepository.string(key)
  }

  fun resetPageLoading() {
    searchJob?.cancel()
    searchText = ""
    orgList.clear()
    orgListMutableLiveData.value = emptyList()
  }


  fun updateTeamFundraisingAndCompany(
      selectedCategory: String?, orgName: String?
  ): LiveData<Boolean> {
    val updateState = MutableLiveData<Boolean>()
    viewModelScope.launch {
      // Success means updateTeamFundraising returned null; null arguments are sent as empty
      // strings.
      updateState.postValue(
          memberRepository.updateTeamFundraising(selectedCategory ?: "", orgName ?: "") == null)
    }
    return updateState
  }

  class Factory @Inject constructor(
      private val memberRepository: MemberRepository,
      private val localisationRepository: LocalisationRepository,
      private val analyticsRepository: AnalyticsRepository
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (modelClass.isAssignableFrom(SearchCompanyViewModel::class.java)) {
        return SearchCompanyViewModel(
            memberRepository, localisationRepository, analyticsRepository
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class.")
    }
  }

  fun setFundRaisingCategory(category: String) {
    selectedCategory = category
  }

  val textSearchMessage = MutableLiveData<String>()
  val textSearchHint = MutableLiveData<String>()
  val textSearchTitle = MutableLiveData<String>()
  private val categoryMessage = "participation.category.search_text."
  private val categoryTitle = "team.category.search_title."
  private val categoryHint = "participation.category.search_hint."
  /**
   * Each key is a fixed prefix plus the category key; for example, category "x" reads
   * "team.category.search_title.x" for the title.
   */
  fun setTextViews(fundRaisingCategoryLocKey: String) {
    textSearchMessage.postValue(localiseString(categoryMessage + fundRaisingCategoryLocKey))
    textSearchHint.postValue(localiseString(categoryHint + fundRaisingCategoryLocKey))
    textSearchTitle.postValue(localiseString(categoryTitle + fundRaisingCategoryLocKey))
  }

  fun localiseViews(vararg views: View) {
    LocalisationHelper.localiseViews(localisationRepository::string, *views)
  }
}
