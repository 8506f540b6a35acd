/*
 * Backs the organization-type step of registration by turning the configured participation
 * categories into localised CategoryViewModel items, holding the one the user picks and choosing
 * where the flow goes next. The screen calls initialize first to hand over the shared
 * RegistrationViewModel, then setSelectedCategory as the user taps, and then attemptContinue or
 * skipAction. Those two write the outcome into the RegistrationViewModel and publish a Destination
 * through doContinueLiveData, while showErrorLiveData tells the screen whether to flag a missing
 * choice.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.ConfigurationRepository.Registration.Participation
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.registration.ParticipationViewModel.CategoryRoleViewModel
import com.jalreria.android.app.ui.registration.ParticipationViewModel.CategoryViewModel
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class OrganizationTypeSelectionViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(analyticsRepository) {
    /**
     * Read from the configuration repository on every access, so categoryRequired and roleRequired
     * always reflect its current value.
     */
    private val participation: Participation
        get() = configurationRepository.registration.participation
    private var selectedCategory: CategoryViewModel? = null
    private var dataViewModel: RegistrationViewModel? = null
    /**
     * Built once on first access, so later changes to the configured categories are not picked up.
     */
    val categories by lazy {
        buildCategories(
            categories = participation.categories.toTypedArray(),
            localisationRepository = localisationRepository,
        )
    }

    fun getUserSelectedCategory() = selectedCategory
    val categoryRequired get() = participation.categoryRequired
    val roleRequired get() = participation.roleRequired

    var showErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var doContinueLiveData: MutableLiveData<Destination?> = MutableLiveData()

    /**
     * With a category chosen, this clears the error, stores the category and its key, and picks a
     * route: a key such as "Emergency-Service" lowercases to match EMERGENCY_SERVICE and, given at
     * least one role, yields CONTINUE, while any other key, or an emergency category with no
     * roles, yields SKIP. With nothing chosen, the error shows and the destination is reset to
     * null.
     */
    fun attemptContinue() {
        val hasCategory = selectedCategory != null
        showErrorLiveData.value = !hasCategory
        if (hasCategory) {
            // Both calls do nothing until initialize has supplied the RegistrationViewModel.
            dataViewModel?.setFundRaisingCategory(selectedCategory)
            dataViewModel?.setFundRaisingCategory(selectedCategory?.key.orEmpty())
            if (selectedCategory?.key?.lowercase() == EMERGENCY_SERVICE && !selectedCategory?.roles.isNullOrEmpty()) {
                doContinueLiveData.value = Destination.CONTINUE
            } else {
                doContinueLiveData.value = Destination.SKIP
            }
        } else {
            doContinueLiveData.value = null
        }
    }

    /**
     * Clears the choice in both places and routes to SKIP without touching showErrorLiveData.
     */
    fun skipAction() {
        dataViewModel?.setFundRaisingCategory(null)
        selectedCategory = null
        doContinueLiveData.value = Destination.SKIP
    }

    fun initialize(registrationViewModel: RegistrationViewModel) {
        this.dataViewModel = registrationViewModel
    }

    fun setSelectedCategory(category: CategoryViewModel) {
        this.selectedCategory = category
    }

    companion object {
        /**
         * Each category's title is looked up under "fundraising.location." plus its
         * localisationKey, and each role string becomes a role item titled from
         * "fundraising.role." plus the role; showPlace is carried over unchanged.
         */
        private fun buildCategories(
            categories: Array<Participation.Category>,
            localisationRepository: LocalisationRepository,
        ): Array<CategoryViewModel> {
            return categories.map {
                CategoryViewModel(
                    it.key,
                    localisationRepository.string("fundraising.location.${it.localisationKey}"),
                    it.roles.map { role ->
                        CategoryRoleViewModel(
                            role,
                            localisationRepository.string("fundraising.role.$role")
                        )
                    }.toTypedArray(),
                    it.showPlace
                )
            }.toTypedArray()
        }
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Only this view model class or a supertype of it is supported; any other requested class
         * throws IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(OrganizationTypeSelectionViewModel::class.java) -> OrganizationTypeSelectionViewModel(
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository
                ) as T
                else -> throw IllegalArgumentException("Unknown ViewModel class.")
            }
        }
    }
}
