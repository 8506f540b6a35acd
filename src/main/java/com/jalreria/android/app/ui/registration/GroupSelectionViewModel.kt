/*
 * Builds the choices for a registration step where the user picks how they will take part, and
 * answers questions about the current pick. Categories come from the participation section of
 * ConfigurationRepository. buildCategories maps them to FundRaisingCategory values, gives them
 * localised texts, and the result is cached on first use. A separate fixed list of three options
 * (solo, with others, not known yet) is built from Android string resources. The screen stores its
 * picks and positions in the LiveData fields, and the two category checks read them.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.ConfigurationRepository.Registration
import com.jalreria.android.app.repository.ConfigurationRepository.Registration.Participation.Category
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

class GroupSelectionViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * These are holders the screen sets and observes. Each starts with a null value, so both
     * checks below return false until a value is posted.
     */
    val error = MutableLiveData<String?>()
    val groupSelectionData = MutableLiveData<GroupSelectionData?>()
    val groupSelectionContentData = MutableLiveData<GroupSelectionData?>()
    val groupSelectedPosition = MutableLiveData<Int?>()
    val groupSelectionContentPosition = MutableLiveData<Int?>()
    /**
     * Built once, on first access, from the participation categories current at that moment, so
     * later configuration changes are not reflected. categoryRequired and roleRequired, by
     * contrast, read the configuration on every access.
     */
    val categories by lazy {
        buildCategories(
            participation.categories.toTypedArray(),
            localisationRepository
        )
    }

    /**
     * Reads the content pick, not groupSelectionData. A null value compares unequal, so this
     * returns false when nothing is selected.
     */
    fun isFundRaisingCategoryFriends(): Boolean {
        return groupSelectionContentData.value?.fundraising_category ==
                FundRaisingCategory.FRIENDS
    }

    /**
     * Checks the top-level pick and is true only for the with-others entry built by
     * getGroupSelectionData.
     */
    fun isGroupSelectionCategoryContent(): Boolean {
        return groupSelectionData.value?.fundraising_category ==
                FundRaisingCategory.GROUP_SELECTION_CONTENT
    }

    /**
     * Returns a new list on each call, with three entries in a fixed order: solo, with others, not
     * known yet. The first and third both carry the friends key and FRIENDS category, so they
     * differ only in their texts. The middle one has an empty key and GROUP_SELECTION_CONTENT.
     * Texts are resolved from Android resources through the context, and the last two fields stay
     * empty.
     */
    fun getGroupSelectionData(context: Context): List<GroupSelectionData> {
        val items = ArrayList<GroupSelectionData>()
        items.add(
            GroupSelectionData(
                "friends", FundRaisingCategory.FRIENDS,
                localisationRepository.string(context, R.string.localise_solo),
                localisationRepository.string(
                    context,
                    R.string.localize_restrict_account_solo_title
                ),
                "", ""
            )
        )
        items.add(
            GroupSelectionData(
                "", FundRaisingCategory.GROUP_SELECTION_CONTENT,
                localisationRepository.string(context, R.string.localise_with_others),
                localisationRepository.string(
                    context,
                    R.string.localize_restrict_account_withothers_title
                ),
                "", ""
            )
        )
        items.add(
            GroupSelectionData(
                "friends", FundRaisingCategory.FRIENDS,
                localisationRepository.string(context, R.string.localise_dont_know_yet),
                localisationRepository.string(
                    context,
                    R.string.localize_restrict_account_notknown_title
                ),
                "", ""
            )
        )
        return items
    }

    /**
     * Fetched from the configuration on each read, so categoryRequired and roleRequired follow the
     * current registration settings.
     */
    private val participation: Registration.Participation
        get() = configurationRepository.registration.participation
    val categoryRequired: Boolean
        get() = participation.categoryRequired
    val roleRequired: Boolean
        get() = participation.roleRequired

    /**
     * Lets the view model be created with injected repositories as constructor arguments.
     */
    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A class that GroupSelectionViewModel cannot be assigned to fails here with
            // IllegalArgumentException, before the unchecked cast below.
            require(modelClass.isAssignableFrom(GroupSelectionViewModel::class.java)) { "Unknown ViewModel class." }
            return GroupSelectionViewModel(
                localisationRepository,
                configurationRepository,
                analyticsRepository
            ) as T
        }
    }

    companion object {
        /**
         * Turns each configured category into one GroupSelectionData and keeps the input order. An
         * empty array gives an empty list.
         */
        private fun buildCategories(
            categories: Array<Category>,
            localisationRepository: LocalisationRepository,
        ): List<GroupSelectionData> {
            val items = ArrayList<GroupSelectionData>(categories.size)
            for (category in categories) {
                // Matches the raw key exactly. Any other key, including a different case such as
                // "Sports", becomes NO_MATCHES_FOUND, and the item is still added.
                val fundRaisingCategory = when (category.key) {
                    LocalisationPrefix.SCHOOL -> FundRaisingCategory.SCHOOL
                    LocalisationPrefix.SPORTS -> FundRaisingCategory.SPORTS
                    LocalisationPrefix.FRIENDS -> FundRaisingCategory.FRIENDS
                    LocalisationPrefix.UNI -> FundRaisingCategory.UNI
                    LocalisationPrefix.EMERGENCY_SERVICE -> FundRaisingCategory.EMERGENCY_SERVICES
                    LocalisationPrefix.WORKPLACE -> FundRaisingCategory.WORKPLACE
                    else -> FundRaisingCategory.NO_MATCHES_FOUND
                }
                // Each lookup key is a prefix plus the localisationKey; for example,
                // localisationKey "sports" gives "fundraising.location.title.sports".
                val title = localisationRepository.string(
                    LocalisationPrefix.FUNDRAISING_LOCATION_TITLE + category.localisationKey
                )
                val description = localisationRepository.string(
                    LocalisationPrefix.FUNDRAISING_LOCATION_SUBTEXT + category.localisationKey
                )
                // A missing translation comes back as its own key; show nothing in that case
                val smallText =
                    if (localisationRepository.string(LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT + category.localisationKey)
                        == LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT + category.localisationKey
                    ) {
                        ""
                    } else {
                        // The small text is looked up a second time here rather than reusing the
                        // result of the comparison above.
                        localisationRepository.string(LocalisationPrefix.FUNDRAISING_LOCATION_SMALL_TEXT + category.localisationKey)
                    }
                items.add(
                    GroupSelectionData(
                        category.key,
                        fundRaisingCategory,
                        title,
                        description,
                        smallText,
                        category.localisationKey
                    )
                )
            }
            return items
        }

        /**
         * The first seven values end in a dot and serve as key prefixes; buildCategories joins
         * three of them with a localisationKey. The last six are the category keys matched in
         * buildCategories.
         */
        object LocalisationPrefix {
            const val FUNDRAISING_LOCATION_TITLE = "fundraising.location.title."
            const val FUNDRAISING_LOCATION_SUBTEXT = "fundraising.location.subtext."
            const val FUNDRAISING_LOCATION_SMALL_TEXT = "fundraising.location.small_text."
            const val PARTICIPATION_CATEGORY_TITLE = "participation.category.search_title."
            const val PARTICIPATION_CATEGORY_HINT = "participation.category.search_hint."
            const val ROLE = "fundraising.role."
            const val PARTICIPATION_CATEGORY_MESSAGE = "participation.category.search_text."
            const val SCHOOL = "school"
            const val SPORTS = "sports"
            const val FRIENDS = "friends"
            const val UNI = "uni"
            const val EMERGENCY_SERVICE = "emergency-service"
            const val WORKPLACE = "workplace"
        }
    }
}
