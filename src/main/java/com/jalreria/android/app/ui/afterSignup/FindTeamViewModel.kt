/*
 * Supplies the find-team screen with a localised image URL and a flag saying whether participation
 * categories are enabled in the registration configuration. The nested Factory receives the three
 * repositories by injection and passes them into each view model it creates, so the screen obtains
 * its instance through a ViewModelProvider rather than constructing it.
 */
package com.jalreria.android.app.ui.afterSignup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import timber.log.Timber

class FindTeamViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Falls back to an empty string both for a null context and for a missing localised string, so
     * the result is never null.
     */
    fun getImageURL(context: Context?): String {
        return context?.let {
            localisationRepository.string(it, R.string.find_team_title_image_url) ?: ""
        } ?: ""
    }

    /**
     * An UninitializedPropertyAccessException raised while reading the configuration is logged and
     * mapped to false instead of crashing the screen.
     */
    fun isCategoryEnabled(): Boolean = try {
        configurationRepository.registration.participation.categoryEnabled
    } catch (e: UninitializedPropertyAccessException) {
        Timber.tag("isCategoryEnabled").e("Configuration not initialized: $e")
        false
    }

    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Accepts FindTeamViewModel or any supertype of it; every other class throws.
            if (modelClass.isAssignableFrom(
                    FindTeamViewModel::class.java
                )
            )
                return FindTeamViewModel(
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository
                ) as T
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
