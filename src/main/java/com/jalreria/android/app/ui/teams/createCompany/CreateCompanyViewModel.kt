/*
 * Backs the create-company screen by holding the organization name and the string resource ids for
 * its texts as LiveData, validating the typed name, and submitting a fundraising category with
 * that name through MemberRepository. initialize fills the name from the fragment arguments, then
 * publishes the texts through supplyData. attemptContinue either signals continue or publishes an
 * error. setFundRaisingCategoryAndRole needs to run before updateTeamFundraisingToProfiles, or the
 * request carries an empty category.
 */
package com.jalreria.android.app.ui.teams.createCompany

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.registration.createOrganization.CreateOrganizationViewModel
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateCompanyViewModel(private val memberRepository: MemberRepository, analyticsRepository: AnalyticsRepository) : BaseViewModel(analyticsRepository) {

    /**
     * This decides which set of texts supplyData publishes, and only initialize writes it, always
     * with GENERAL.
     */
    private var categoryLiveData = MutableLiveData<CreateOrganizationViewModel.ORGANIZATION>()
    /**
     * This field and the next four hold string resource ids rather than text, so the view resolves
     * them; errorStringLiveData uses 0 to mean no error.
     */
    var titleStringLiveData = MutableLiveData<Int>()
    var descriptionStringLiveData = MutableLiveData<Int>()
    var hintStringLiveData = MutableLiveData<Int>()
    var errorStringLiveData = MutableLiveData<Int>()
    var exampleStringLiveData = MutableLiveData<Int>()
    var organizationNameLiveData = MutableLiveData<String>()
    /**
     * Set to true only when attemptContinue accepts a name, and to false when it rejects one.
     */
    var doContinueLiveData = MutableLiveData<Boolean>()

    /**
     * Starts empty and is sent unchanged by updateTeamFundraisingToProfiles unless
     * setFundRaisingCategoryAndRole sets it first.
     */
    var selectedCategory = ""

    fun initialize(arguments: Bundle?) {
        categoryLiveData.value = CreateOrganizationViewModel.ORGANIZATION.GENERAL
        // A name that is already held wins unless it is blank, for example one kept because the
        // ViewModel outlived a recreated view. A value of "   " trims to empty and is replaced by
        // the ORGANIZATION_NAME argument, or by "" when the arguments lack that key.
        if (organizationNameLiveData.value != null) {
            organizationNameLiveData.value?.let {
                if (it.trim().isEmpty()) {
                    organizationNameLiveData.value = if ((arguments != null) && arguments.containsKey(ORGANIZATION_NAME)) {
                        arguments.getString(ORGANIZATION_NAME)
                    } else {
                        ""
                    }
                }
            }
        } else {
            organizationNameLiveData.value = if ((arguments != null) && arguments.containsKey(ORGANIZATION_NAME)) {
                arguments.getString(ORGANIZATION_NAME)
            } else {
                ""
            }
        }
        // Runs after the category is set, because supplyData picks its texts from
        // categoryLiveData.
        supplyData()

    }

    /**
     * Each call returns a new LiveData and launches its own request. The caller must observe that
     * LiveData to get the outcome, which arrives later as true when the repository returns no
     * exception and false otherwise.
     */
    fun updateTeamFundraisingToProfiles(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // A null name is sent as an empty string.
            val exception = memberRepository.updateTeamFundraising(selectedCategory, organizationNameLiveData.value
                    ?: "")
            data.postValue(exception == null)
        }
        return data
    }

    private fun supplyData() {
        // Because initialize sets GENERAL, none of the named cases match and the else branch
        // supplies the generic texts.
        when (categoryLiveData.value) {
            CreateOrganizationViewModel.ORGANIZATION.COMPANY -> {
                titleStringLiveData.value = R.string.organization_create_a_company_title
                descriptionStringLiveData.value = R.string.organization_create_a_company_description
                hintStringLiveData.value = R.string.organization_create_a_company_hint
                exampleStringLiveData.value = R.string.organization_create_a_company_example
                // Setting the error to 0 clears any earlier invalid-name message whenever the
                // texts are refreshed.
                errorStringLiveData.value = 0
            }
            CreateOrganizationViewModel.ORGANIZATION.SCHOOL_OR_UNIVERSITY -> {
                titleStringLiveData.value = R.string.organization_create_a_school_or_university_title
                descriptionStringLiveData.value = R.string.organization_create_a_school_or_university_description
                hintStringLiveData.value = R.string.organization_create_a_school_or_university_hint
                exampleStringLiveData.value = R.string.organization_create_a_school_or_university_example
                errorStringLiveData.value = 0
            }
            CreateOrganizationViewModel.ORGANIZATION.SPORTS_CLUB -> {
                titleStringLiveData.value = R.string.organization_create_sports_club_title
                descriptionStringLiveData.value = R.string.organization_create_sports_club_description
                hintStringLiveData.value = R.string.organization_create_sports_club_hint
                exampleStringLiveData.value = R.string.organization_create_sports_club_example
                errorStringLiveData.value = 0
            }
            else -> {
                titleStringLiveData.value = R.string.organization_create_title
                descriptionStringLiveData.value = R.string.organization_create_name_important_description
                hintStringLiveData.value = R.string.organization_create_name_hint
                exampleStringLiveData.value = R.string.organization_create_a_company_example
                errorStringLiveData.value = 0
            }
        }
    }

    /**
     * For input "  Riverside FC " the trimmed check passes, the untrimmed string is stored and
     * continue is signalled. For "   " continue is false and the invalid-name error id is
     * published, and the stored name stays as it was.
     */
    fun attemptContinue(organizationName: String) {
        if (isValidOrganizationName(organizationName)) {
            organizationNameLiveData.value = organizationName
            doContinueLiveData.value = true
            errorStringLiveData.value = 0
        } else {
            doContinueLiveData.value = false
            errorStringLiveData.value = R.string.organization_create_invalid_name_error
        }
    }

    private fun isValidOrganizationName(organizationName: String): Boolean {
        // Names made only of whitespace count as empty; no length or character rules apply.
        return organizationName.trim().isNotEmpty()
    }

    /**
     * Built through injection so the ViewModel gets both repositories. It can only create
     * CreateCompanyViewModel and throws IllegalArgumentException for any other requested class.
     */
    class Factory @Inject constructor(private val memberRepository: MemberRepository, private val analyticsRepository: AnalyticsRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CreateCompanyViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CreateCompanyViewModel(memberRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

    fun setFundRaisingCategoryAndRole(category: String) {
        selectedCategory = category
    }

    companion object {
        const val ORGANIZATION_NAME = "ORGANIZATION_NAME"
    }
}
