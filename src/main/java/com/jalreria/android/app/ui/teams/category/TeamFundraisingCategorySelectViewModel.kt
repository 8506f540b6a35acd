/*
 * Holds the team's chosen fundraising category and sends it to the member repository. Categories
 * come from the configuration's participation list and are turned into display data with localised
 * titles. setFundRaisingCategory picks one of them by key into selectedCategory.
 * updateTeamFundraisingCategory then reads that selection in a coroutine and reports the outcome
 * as a Boolean LiveData, so a selection must be set first or the result is false.
 */
package com.jalreria.android.app.ui.teams.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.ConfigurationRepository.Registration.Participation
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.registration.FundraisingCategoryData
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamFundraisingCategorySelectViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
    private val memberRepository: MemberRepository
) : BaseViewModel(analyticsRepository) {

    val error = MutableLiveData<String>()

    val groupSelectionContentData = MutableLiveData<FundraisingCategoryData>()
    val groupSelectionContentPosition = MutableLiveData<Int>()

    /**
     * A getter, so each access reads the repository's current registration rather than a copy
     * taken at construction.
     */
    private val participation get() = configurationRepository.registration.participation

    /**
     * Built on first access and cached, so configuration changes after that point never reach this
     * list.
     */
    val categories: List<FundraisingCategoryData> by lazy {
        buildCategories(participation.categories.toTypedArray(), localisationRepository)
    }

    var selectedCategory: MutableLiveData<Participation.Category> = MutableLiveData<Participation.Category>()

    fun setFundRaisingCategory(categoryKey: String) {
        // An empty key returns early, leaving any earlier selection in place.
        if (categoryKey.isEmpty()) return
        // An unknown key clears the selection
        val category: Participation.Category? =
            participation.categories.find { it.key == categoryKey }
        selectedCategory.value = category
    }

    /**
     * Each call creates a new LiveData that gets one value when the coroutine ends, so callers
     * must observe the returned instance. It gets false if nothing is selected or the selected
     * category has a null key; otherwise it gets the repository outcome.
     */
    fun updateTeamFundraisingCategory(): LiveData<Boolean> {
        val liveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

        viewModelScope.launch {
            var categoryKeyNonNull: String
            selectedCategory.value?.let { category ->
                categoryKeyNonNull = category.key ?: run {
                    liveData.postValue(false)
                    return@launch
                }
            } ?: run {
                liveData.postValue(false)
                return@launch
            }
            // A null result means the update succeeded
            val response =
                memberRepository.updateTeamFundraising(categoryKeyNonNull,"")
            liveData.postValue(response == null)
        }

        return liveData
    }

    companion object {
        private fun buildCategories(
            categories: Array<Participation.Category>,
            localisationRepository: LocalisationRepository
        ): List<FundraisingCategoryData> {
            // Keeps the input order. Each title is looked up by the prefix plus localisationKey,
            // so a localisationKey of "sport" looks up "teams.category_selection.sport".
            return categories.map { category ->
                FundraisingCategoryData(
                    key = category.key,
                    title = localisationRepository.string(
                        LocalisationPrefix.CATEGORY_TITLE + category.localisationKey
                    ),
                    localisationKey = category.localisationKey
                )
            }
        }

        object LocalisationPrefix {
            const val CATEGORY_TITLE = "teams.category_selection."
        }
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val memberRepository: MemberRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts this view model's class or any supertype of it, such as ViewModel. Any other
            // class throws.
            return if (modelClass.isAssignableFrom(TeamFundraisingCategorySelectViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                TeamFundraisingCategorySelectViewModel(
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository,
                    memberRepository
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }

}
