/*
 * Backs a create-team screen by holding the team name, motivation, motivation hint and chosen
 * fundraising category in LiveData fields, and by turning their lengths into remaining-character
 * texts. Categories come from the registration configuration and are localised once, through the
 * companion builder. save reads the current field values in a coroutine, sends them to the member
 * repository, and reports the outcome on a fresh LiveData per call, also posting any failure
 * message to error. Factory builds the view model from injected repositories.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.registration.ParticipationViewModel
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateTeamViewModel constructor(
    private val memberRepository: MemberRepository,
    private val configurationRepository: ConfigurationRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    companion object {
        const val MAX_NAME_CHARS = 50
        const val MAX_MOTIVATION_CHARS = 5000

        object LocalisationPrefix {
            const val FUNDRAISING_LOCATION = "fundraising.location."
            const val ROLE = "fundraising.role."
        }

        /**
         * Each category title is looked up as the location prefix plus its localisationKey, and
         * each role title as the role prefix plus the role key. For example, role "x" is looked up
         * as "fundraising.role.x". The category's showPlace flag becomes showFreeText.
         */
        private fun buildCategories(
            categories: Array<ConfigurationRepository.Registration
            .Participation
            .Category>,
            localisationRepository: LocalisationRepository
        ) = categories.map {
            ParticipationViewModel.CategoryViewModel(
                key = it.key,
                title = localisationRepository
                    .string(LocalisationPrefix.FUNDRAISING_LOCATION + it.localisationKey),
                roles = it.roles.map { role ->
                    ParticipationViewModel
                        .CategoryRoleViewModel(
                            key = role,
                            title = localisationRepository.string(
                                LocalisationPrefix.ROLE + role
                            )
                        )
                }.toTypedArray(),
                showFreeText = it.showPlace
            )
        }.toTypedArray()
    }

    /**
     * This is a getter, so it reads the repository again on every access.
     */
    private val participation
        get() = configurationRepository.registration.participation

    /**
     * Built on first access and kept afterwards, so later configuration or localisation changes do
     * not reach this array.
     */
    val categories by lazy { buildCategories(participation.categories.toTypedArray(), localisationRepository) }

    /**
     * Written only through setFundRaisingCategory; save sends its key, or null if no category was
     * set.
     */
    private val fundRaisingCategoryMutableLiveData = MutableLiveData<ParticipationViewModel.CategoryViewModel?>()

    val motivationMutableLiveData = MutableLiveData<String?>()
    val motivationHintMutableLiveData = MutableLiveData<String?>()

    val nameMutableLiveData = MutableLiveData<String?>()

    // Counts against the hint text while no motivation has been entered
    fun getMotivationCharactersRemainingText(): String {
        // Example: with a blank motivation and a 20-character hint, this gives "4980". A
        // motivation of only spaces also falls back to the hint length.
        return (MAX_MOTIVATION_CHARS - (if (motivationMutableLiveData.value.isNotNullOrBlank())
                motivationMutableLiveData.value?.length ?: 0 else
                motivationHintMutableLiveData.value?.length ?: 0)
                ).toString()
    }

    fun getNameCharacterRemainingText(): String {
        // A null name counts as zero characters, so an unset name gives "50".
        return (MAX_NAME_CHARS - (nameMutableLiveData.value?.length ?: 0)).toString()
    }

    val error = MutableLiveData<String?>()

    /**
     * Each call returns a new LiveData, so an observer of one call never sees the result of a
     * later save.
     */
    fun save(): LiveData<Boolean> {
        val returnLiveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val saveError = memberRepository.createTeam(
                name = nameMutableLiveData.value,
                motivation = motivationMutableLiveData.value,
                category = fundRaisingCategoryMutableLiveData.value?.key
            )

            // Posts true only when createTeam returned no error. The message goes to the shared
            // error field, so observers of error see failures from every call.
            returnLiveData.postValue(saveError == null)

            if (saveError != null) {
                error.postValue(saveError.message)
            }
        }

        return returnLiveData
    }

    fun setFundRaisingCategory(category: ParticipationViewModel.CategoryViewModel?) {
        // postValue applies the value later on the main thread, so a save started right after this
        // call may still send the previous category.
        this.fundRaisingCategoryMutableLiveData.postValue(category)
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val configurationRepository: ConfigurationRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype of CreateTeamViewModel, which
            // is why the unchecked cast to T is suppressed.
            if (modelClass.isAssignableFrom(CreateTeamViewModel::class.java)) {
                return CreateTeamViewModel(
                    memberRepository = memberRepository,
                        configurationRepository = configurationRepository,
                        localisationRepository = localisationRepository,
                        analyticsRepository = analyticsRepository
                ) as T
            }
            // Any requested class that CreateTeamViewModel cannot be assigned to ends here.
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
