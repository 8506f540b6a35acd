/*
 * Holds the state of the fundraising category and role selection screens, reading the category
 * list and the required flags from the configuration repository. A category is picked by key
 * through setFundRaisingCategory, which clears any earlier role, and a role is then set with
 * setSelectedRole. attemptContinue validates the role and hands it to the RegistrationViewModel
 * given to initialize, so initialize must run first for the role to reach it. The two update
 * methods send the current choice through the member repository and report the outcome on a
 * LiveData created per call.
 */
package com.jalreria.android.app.ui.registration.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.registration.FundRaisingCategory
import com.jalreria.android.app.ui.registration.GroupSelectionData
import com.jalreria.android.app.ui.registration.ParticipationViewModel
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class FundraisingGroupSelectionViewModel(
  private val localisationRepository: LocalisationRepository,
  private val configurationRepository: ConfigurationRepository,
  analyticsRepository: AnalyticsRepository,
  private val memberRepository: MemberRepository
) : BaseViewModel(analyticsRepository) {

  companion object {
    /**
     * Each value is a prefix: appending a category's localisation key or a role key gives the full
     * lookup key, e.g. "fundraising.role." plus "captain" gives "fundraising.role.captain".
     */
    object LocalisationPrefix {
      const val FUNDRAISING_LOCATION_TITLE = "fundraising.category.title."
      const val FUNDRAISING_LOCATION_SUBTEXT = "fundraising.location.subtext."
      const val FUNDRAISING_LOCATION_SMALL_TEXT = "fundraising.location.small_text."
      const val ROLE = "fundraising.role."
      const val FUNDRAISING_ROLE = "fundraising_category.selection.role."
    }

    /**
     * Keeps the configured order and maps each known key to its FundRaisingCategory. Any other
     * key, such as "club", becomes NO_MATCHES_FOUND. The title, subtext and small text all come
     * from the prefixed localisation keys.
     */
    private fun buildCategories(
      categories: Array<ConfigurationRepository.Registration.Participation.Category>,
      localisationRepository: LocalisationRepository
    ): List<GroupSelectionData> =
      categories.map { category ->
        GroupSelectionData(
          category.key,
          when (category.key) {
            "school" -> FundRaisingCategory.SCHOOL
            "sports" -> FundRaisingCategory.SPORTS
            "friends" -> FundRaisingCategory.FRIENDS
            "uni" -> FundRaisingCategory.UNI
            "emergency-service" -> FundRaisingCategory.EMERGENCY_SERVICES
            "workplace" -> FundRaisingCategory.WORKPLACE
            else -> FundRaisingCategory.NO_MATCHES_FOUND
          },
          localisationRepository.string("${LocalisationPrefix.FUNDRAISING_LOCATION_TITLE}${category.localisationKey}"),
          localisationRepository.string("${LocalisationPrefix.FUNDRAISING_LOCATION_SUBTEXT}${category.localisationKey}"),
          // A missing translation comes back as its own key; show nothing in that case
          if (localisationRepository.string("${LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT}${category.localisationKey}")
              == "${LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT}${category.localisationKey}") "" else localisationRepository.string(
            "${LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT}${category.localisationKey}"
          ),
          category.localisationKey
        )
      }
  }

  /**
   * Builds only this view model from the injected repositories; requesting any other class throws
   * IllegalArgumentException.
   */
  class Factory @Inject constructor(private val localisationRepository: LocalisationRepository,
                private val configurationRepository: ConfigurationRepository,
                private val analyticsRepository: AnalyticsRepository,
                private val memberRepository: MemberRepository)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

      if (modelClass.isAssignableFrom(FundraisingGroupSelectionViewModel::class.java)) {
        // The isAssignableFrom check above is what lets this cast hold at runtime.
        @Suppress("UNCHECKED_CAST")
        return FundraisingGroupSelectionViewModel(
          localisationRepository,
          configurationRepository,
          analyticsRepository,
          memberRepository
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class.")
    }
  }

  /**
   * Read from the repository on every access, so the flags and lookups below follow the current
   * configuration.
   */
  private val participation get() = configurationRepository.registration.participation


  /**
   * Built once on first access, so unlike the getters it does not follow later configuration
   * changes.
   */
  val categories: List<GroupSelectionData> by lazy {
    buildCategories(participation.categories.toTypedArray(), localisationRepository)
  }

  val categoryRequired get() = participation.categoryRequired
  val roleRequired get() = participation.roleRequired

  val error = MutableLiveData<String>()
  val groupSelectionContentData = MutableLiveData<GroupSelectionData>()

  val groupSelectionContentPosition = MutableLiveData<Int>()
  var doContinueLiveData = MutableLiveData<Destination>()
  var showErrorLiveData = MutableLiveData<Boolean>()


  var selectedCategory = MutableLiveData<ConfigurationRepository.Registration.Participation.Category>()
  private var selectedRole: ParticipationViewModel.CategoryRoleViewModel? = null
  private var dataViewModel: RegistrationViewModel? = null

  /**
   * An empty key keeps the current category, and an unknown key sets it to null. Any other call
   * clears the role, because roles belong to one category.
   */
  fun setFundRaisingCategory(categoryKey: String) {
    if (categoryKey.isEmpty()) return
    selectedCategory.value = participation.categories.firstOrNull {
      it.key == categoryKey
    }
    selectedRole = null
  }


  /**
   * Pairs each role key of the given category with its localised label; a category with no roles
   * gives an empty list.
   */
  fun getSelectedCategoryRoles(category: ConfigurationRepository.Registration.Participation.Category): List<ParticipationViewModel.CategoryRoleViewModel> {
    return category.roles.map { roleKey ->
      ParticipationViewModel.CategoryRoleViewModel(roleKey,
        localisationRepository.string("${LocalisationPrefix.FUNDRAISING_ROLE}$roleKey"))
    }
  }

  /**
   * Stores the shared registration model that attemptContinue writes the role into; until then, a
   * valid role is not passed on.
   */
  fun initialize(registrationViewModel: RegistrationViewModel) {
    dataViewModel = registrationViewModel
  }

  fun setSelectedRole(selectedRole: ParticipationViewModel.CategoryRoleViewModel) {
    this.selectedRole = selectedRole
  }

  fun attemptContinue() {
    // A role counts only if its key has a non-whitespace character; no role, a null key or a key
    // like " " gives false.
    val doContinue = selectedRole?.key?.trim()?.isNotEmpty() ?: false

    // Always the inverse of doContinue, so a valid attempt hides an earlier error.
    showErrorLiveData.value = !doContinue

    if (doContinue) {
      dataViewModel?.setFundRaisingRole(selectedRole?.key)
      doContinueLiveData.value = Destination.CONTINUE
    } else {
      // Set to null, not SKIP, so observers get no destination after a failed attempt.
      doContinueLiveData.value = null
    }
  }

  /**
   * Returns a fresh LiveData per call, so callers must observe this returned instance. It gets
   * false at once if the role or category is missing, and otherwise true only when the repository
   * call returns null.
   */
  fun updateMemberFundraisingMemberRole(): LiveData<Boolean> {
    val success = MutableLiveData<Boolean>()
    // postValue is used because the value is set from inside the coroutine.
    viewModelScope.launch {
      val role = selectedRole?.key ?: kotlin.run {
        success.postValue(false)
        return@launch
      }
      val category = selectedCategory.value?.key ?: kotlin.run {
        success.postValue(false)
        return@launch
      }
      success.postValue(memberRepository.updateFundraisingRole(role, category) == null)
    }
    return success
  }

  fun updateMemberFundraisingCategory(): LiveData<Boolean> {
    val success = MutableLiveData<Boolean>()
    viewModelScope.launch {
      val category = selectedCategory.value ?: kotlin.run {
        success.postValue(false)
        return@launch
      }
      // The category's key may itself be null, so it is checked separately from the category.
      val categoryKey = category.key ?: kotlin.run {
        success.postValue(false)
        return@launch
      }
      success.postValue(memberRepository.updateFundraisingCategory(categoryKey) == null)
    }
    return success
  }

  /**
   * True only when a category with this key exists and lists at least one role; an unknown key
   * gives false.
   */
  fun isRolesScreenEnabled(categoryKey: String): Boolean {
    return participation.categories.firstOrNull {
      it.key == categoryKey
    }?.roles?.isNotEmpty() ?: false
  }

  fun isAccountSearchEnabled(): Boolean {
    return participation.accountSearchEnabled
  }

  /**
   * The role skip option shows only when the configuration does not require a role; the category
   * version below follows the same rule.
   */
  fun getRoleSkipVisibility(): Boolean {
    return !participation.roleRequired
  }

  fun getCategorySkipVisibility(): Boolean {
    return !participation.categoryRequired
  }

  /**
   * Returns an empty string when nothing is chosen, and the category getter does the same, so
   * callers need no null check.
   */
  fun getSelectedRole(): String {
    return selectedRole?.key ?: ""
  }

  fun getSelectedCategory(): String {
    return selectedCategory.value?.key ?: ""
  }

  /**
   * Also true for a role whose key is blank, which attemptContinue still rejects.
   */
  fun isRoleSelected(): Boolean {
    return selectedRole != null
  }
}
