/*
 * Turns the registration participation configuration into localised category and role display
 * models, and exposes the flags that say whether a category or role must be chosen. Configuration
 * is read through the participation getter on each access. Categories are built once, on first
 * read, by buildCategories, which looks up each title under a fixed key prefix. limitText formats
 * a remaining-characters hint for the free-text field and caches its template after the first
 * lookup that succeeds. The Factory builds this view model from injected repositories.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class ParticipationViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(
    analyticsRepository
) {

    companion object {
        /**
         * Maximum length of the free-text field. limitText subtracts the entered length from it,
         * so the remaining count goes negative once the text is longer.
         */
        const val FREE_TEXT_CHAR_LIMIT = 50

        /**
         * Each prefix is joined directly to a configuration key to form a localisation key. For
         * example, role "x" is looked up as "fundraising.role.x".
         */
        object LocalisationPrefix {
            const val FUNDRAISING_LOCATION = "fundraising.location."
            const val ROLE = "fundraising.role."
        }

        /**
         * Category titles use the category's localisationKey, not its key, while role titles use
         * the role key itself. showFreeText is copied from the configuration's showPlace flag.
         */
        private fun buildCategories(
            categories: Array<ConfigurationRepository.Registration.Participation.Category>,
            localisationRepository: LocalisationRepository,
        ): Array<CategoryViewModel> =
            categories.map {
                CategoryViewModel(
                    key = it.key,
                    title = localisationRepository.string("${LocalisationPrefix.FUNDRAISING_LOCATION}${it.localisationKey}"),
                    roles = it.roles.map { role ->
                        CategoryRoleViewModel(
                            key = role,
                            title = localisationRepository.string("${LocalisationPrefix.ROLE}${role}"),
                        )
                    }.toTypedArray(),
                    showFreeText = it.showPlace,
                )
            }.toTypedArray()
    }

    class CategoryViewModel(
        val key: String,
        val title: String,
        val roles: Array<CategoryRoleViewModel>,
        val showFreeText: Boolean,
    )

    class CategoryRoleViewModel(
        val key: String,
        val title: String,
    )

    /**
     * Re-read from the repository on every access, so the two required flags follow the current
     * configuration.
     */
    private val participation: ConfigurationRepository.Registration.Participation
        get() = configurationRepository.registration.participation

    val categoryRequired: Boolean
        get() = participation.categoryRequired

    val roleRequired: Boolean
        get() = participation.roleRequired

    /**
     * Built only on first access and never rebuilt, so later configuration changes do not reach
     * this array.
     */
    val categories: Array<CategoryViewModel> by lazy {
        buildCategories(participation.categories.toTypedArray(), localisationRepository)
    }

    /**
     * A null key returns null without a lookup.
     */
    fun roleTitle(key: String?): String? = key?.let {
        localisationRepository.string("${LocalisationPrefix.ROLE}${it}")
    }

    lateinit var limitTextString: String
    /**
     * The first call with a non-null context resolves the resource string, localises it and caches
     * the result. Later calls reuse that cached template and ignore the context. If nothing is
     * cached yet and the context is null, it returns "" and caches nothing.
     */
    fun limitText(context: Context?, text: String?): String {
        limitTextString = when {
            this::limitTextString.isInitialized -> limitTextString
            context == null -> return ""
            else -> localisationRepository.string(context.resources.getString(R.string.localise_participate_freetextfield_characterlimit))
        }
        // Null text counts as length 0. For example, 12 characters gives 50 - 12 = 38, which
        // replaces {REMAINING}.
        val remaining = FREE_TEXT_CHAR_LIMIT - (text?.length ?: 0)
        return limitTextString.replace("{REMAINING}", remaining.toString())
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new instance when the requested class can be assigned from
         * ParticipationViewModel, and throws for any other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ParticipationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ParticipationViewModel(
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository
                ) as T
            }
            throw java.lang.IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
