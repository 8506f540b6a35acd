/*
 * Holds the fundraising role chosen during registration and turns the user's continue or skip
 * actions into navigation events. A screen calls initialize with the shared RegistrationViewModel
 * first, then calls setSelectedRole each time the user picks a role. attemptContinue checks the
 * pick, writes its key into the shared model and posts CONTINUE. skipAction clears the pick and
 * the shared value and posts SKIP. The flags for whether a category or role is required are read
 * from configuration on each access.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.registration.ParticipationViewModel
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

private const val HEADING = ".heading"

class OrganizationRoleSelectionViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    private var selectedRole: ParticipationViewModel.CategoryRoleViewModel? = null
    private var dataViewModel: RegistrationViewModel? = null

    var doContinueLiveData = MutableLiveData<Destination>()
    var showErrorLiveData = MutableLiveData<Boolean>()

    fun getUserSelectedRole(): ParticipationViewModel.CategoryRoleViewModel? {
        return selectedRole
    }

    /**
     * This is read again on every access, so categoryRequired and roleRequired follow the current
     * configuration.
     */
    private val participation: ConfigurationRepository.Registration.Participation
        get() = configurationRepository.registration.participation

    val categoryRequired: Boolean
        get() = participation.categoryRequired

    val roleRequired: Boolean
        get() = participation.roleRequired

    fun attemptContinue() {
        // A key that is null, empty or only whitespace, such as "  ", is invalid. The trim applies
        // only to this check; the key is stored untrimmed.
        val validInput = !selectedRole?.key?.trim().isNullOrEmpty()
        // The error flag is set on every attempt, so a valid attempt clears an earlier error.
        showErrorLiveData.value = !validInput
        if (validInput) {
            // If initialize was never called, the key is not recorded anywhere, but CONTINUE is
            // still posted.
            dataViewModel?.setFundRaisingRole(selectedRole?.key)
            doContinueLiveData.value = Destination.CONTINUE
        } else {
            // Replaces any earlier destination with null, so observers receive null values.
            doContinueLiveData.value = null
        }
    }

    fun getTitle(category: ParticipationViewModel.CategoryViewModel?): String {
        category?.let {
            // For a category key "run", the lookup key is "fundraising.location.run.heading".
            localisationRepository.string("fundraising.location.${it.key}$HEADING")?.let { title ->
                return title
            }
        }
        // Returned when the category is null or no localised string exists for it.
        return ""
    }

    fun setSelectedRole(role: ParticipationViewModel.CategoryRoleViewModel) {
        selectedRole = role
    }

    fun initialize(registrationViewModel: RegistrationViewModel) {
        dataViewModel = registrationViewModel
    }

    fun skipAction() {
        dataViewModel?.setFundRaisingRole(null)
        selectedRole = null
        doContinueLiveData.value = Destination.SKIP
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This accepts this class or any of its supertypes; any other class throws.
            if (modelClass.isAssignableFrom(OrganizationRoleSelectionViewModel::class.java)) {
                return OrganizationRoleSelectionViewModel(
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
