package com.jalreria.android.app.ui.registration.createOrganization

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateOrganizationViewModel(private val memberRepository: MemberRepository, private val configurationRepository: ConfigurationRepository, analyticsRepository: AnalyticsRepository): BaseViewModel(analyticsRepository) {

    private var dataViewModel: RegistrationViewModel? = null

    /**
     * Participation is read from configuration on every access, so categoryRequired and
     * roleRequired follow its current value.
     */
    private val participation: ConfigurationRepository.Registration.Participation
        get() = configurationRepository.registration.participation

    val categoryRequired: Boolean
        get() = participation.categoryRequired

    val roleRequired: Boolean
        get() = participation.roleRequired

    /**
     * The type of organization that is currently selected.
     */
    var categoryLiveData: MutableLiveData<ORGANIZATION> = MutableLiveData()

    /**
     * The resource id for the title that should be displayed on the screen based on selected type of organization.
     */
    var titleStringLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The resource id for the description text that should be displayed on the screen based on selected type of organization.
     */
    var descriptionStringLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The resource id for the hint that should be displayed on the screen based on selected type of organization.
     */
    var hintStringLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The resource id for the error that should be displayed on the screen, 0 when there is none.
     */
    var errorStringLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The resource id for the example text that should be displayed on the screen based on selected type of organization.
     */
    var exampleStringLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * The name provided to be used as the name of the organization.
     */
    var organizationNameLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Boolean, whether if user can continue or not based on validation to have organization name.
     */
    var doContinueLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var selectedCategory: String = ""
    var selectedRole: String = ""

    fun initialize(arguments: Bundle?, registrationViewModel: RegistrationViewModel) {
        dataViewModel = registrationViewModel
        // Category is always reset to GENERAL here, so supplyData() always takes its else branch
        // after initialize.
        categoryLiveData.value = ORGANIZATION.GENERAL

        val organizationName = organizationNameLiveData

        // A non-blank name already held is kept over the argument. A null, empty or
        // whitespace-only value such as "  " is replaced.
        if (organizationName.value != null && !organizationName.value!!.trim().isEmpty()) {
            // keep the name already entered
        } else {
            // With no arguments or no ORGANIZATION_NAME key, the name starts as an empty string.
            organizationNameLiveData.value = if (arguments != null && arguments.containsKey(ORGANIZATION_NAME)) arguments.getString(ORGANIZATION_NAME) else ""
        }
        supplyData()
    }

    fun updateMemberFundraisingMemberRole(orgName: String?): LiveData<Boolean> {
        val resultData = MutableLiveData<Boolean>()

        // Each call returns a new LiveData that stays empty until the repository call finishes.
        // postValue delivers the result to the main thread.
        viewModelScope.launch {
            // A null result means the update succeeded
            val result = memberRepository.updateFundraisingRoleCompany(selectedRole, selectedCategory, orgName ?: "")
            val success = result == null
            resultData.postValue(success)
        }
        return resultData
    }

    private fun supplyData() {

        // With no category selected, the screen text is left unchanged.
        when (categoryLiveData.value ?: return) {
            ORGANIZATION.COMPANY -> {
                titleStringLiveData.value = R.string.organization_create_a_company_title
                descriptionStringLiveData.value = R.string.organization_create_a_company_description
                hintStringLiveData.value = R.string.organization_create_a_company_hint
                exampleStringLiveData.value = R.string.organization_create_a_company_example
                // Switching category clears any previous error, since 0 means no error.
                errorStringLiveData.value = 0
            }
            ORGANIZATION.SPORTS_CLUB -> {
                titleStringLiveData.value = R.string.organization_create_sports_club_title
                descriptionStringLiveData.value = R.string.organization_create_sports_club_description
                hintStringLiveData.value = R.string.organization_create_sports_club_hint
                exampleStringLiveData.value = R.string.organization_create_sports_club_example
                errorStringLiveData.value = 0
            }
            ORGANIZATION.SCHOOL_OR_UNIVERSITY -> {
                titleStringLiveData.value = R.string.organization_create_a_school_or_university_title
                descriptionStringLiveData.value = R.string.organization_create_a_school_or_university_description
                hintStringLiveData.value = R.string.organization_create_a_school_or_university_hint
                exampleStringLiveData.value = R.string.organization_create_a_school_or_university_example
                errorStringLiveData.value = 0
            }
            else -> {
                titleStringLiveData.value = R.string.organization_create_title
                descriptionStringLiveData.value = R.string.organization_create_name_important_description
                hintStringLiveData.value = R.string.organization_create_name_hint
                // The general case reuses the company example text.
                exampleStringLiveData.value = R.string.organization_create_a_company_example
                errorStringLiveData.value = 0
            }
        }
    }

    /**
     * The name is stored in the shared registration model before doContinueLiveData turns true, so
     * observers reacting to continue see it. If initialize has not run, dataViewModel is null and
     * that store is skipped.
     */
    fun attemptContinue(organizationName: String) {
        if (isValidOrganizationName(organizationName)) {
            dataViewModel?.fundRaisingCompanyMutableLiveData?.value = organizationName
            // The untrimmed input is stored. "  Acme " passes validation and keeps its spaces.
            organizationNameLiveData.value = organizationName
            doContinueLiveData.value = true
            errorStringLiveData.value = 0
        } else {
            doContinueLiveData.value = false
            errorStringLiveData.value = R.string.organization_create_invalid_name_error
        }
    }

    private fun isValidOrganizationName(organizationName: String): Boolean {
        // Only a name that is blank after trimming fails, e.g. "   ".
        return !organizationName.trim().isEmpty()
    }

    // Fundraising
    fun setFundRaisingCategoryAndRole(category: String, role: String) {
        selectedCategory = category
        selectedRole = role
    }

    /**
     * List of organization, to be treated with UI.
     */
    enum class ORGANIZATION {
        COMPANY,
        SCHOOL_OR_UNIVERSITY,
        SPORTS_CLUB,
        GENERAL
    }

    class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val configurationRepository: ConfigurationRepository,
            private val analyticsRepository: AnalyticsRepository
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts ViewModel itself or any supertype of this class. Other
            // classes throw.
            if (modelClass.isAssignableFrom(CreateOrganizationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CreateOrganizationViewModel(memberRepository, configurationRepository, analyticsRepository)
                        as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    companion object {
        const val ORGANIZATION_NAME = "ORGANIZATION_NAME"
    }
}
