/*
 * Runs the launch-time checks and reports through LiveData whether startup can continue, with a
 * null value meaning success. prepare first sets up localisation, then reloads the member only for
 * a valid logged-in session, clearing the member, the analytics identity and the login otherwise.
 * It then loads localisation and configuration alongside a minimum delay, and turns their outcomes
 * into a single result. Factory supplies the injected repositories.
 */
package com.jalreria.android.app.viewModel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.Region
import com.jalreria.android.app.utils.AppConstants
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchViewModel(
    private val authenticationRepository: AuthRepository,
    private val memberRepository: MemberRepository,
    internal val localisationRepository: LocalisationRepository,
    internal val configurationRepository: ConfigurationRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val storage: SharedPreferencesStorage
): BaseViewModel(analyticsRepository) {
    /**
     * Outcomes that prepare can post. A missing member or an unfinished earlier login are both
     * reported as InvalidAuthorization.
     */
    enum class PreparationError {
        InvalidAuthorization,
        LocalisationFailure,
        ConfigurationFailure
    }

    enum class Route {
        ONBOARDING,
        APPLICATION
    }

    class Factory @Inject constructor(
        private val authRepository: AuthRepository,
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val preloadDataRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val storage: SharedPreferencesStorage
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts LaunchViewModel or any of its supertypes, so the unchecked
            // cast below holds for every class that gets past this check.
            if (!modelClass.isAssignableFrom(LaunchViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return LaunchViewModel(
                authRepository, memberRepository, localisationRepository, preloadDataRepository, analyticsRepository, storage
            ) as T
        }
    }

    /**
     * The resource's text is passed to the localisation repository, which returns the string to
     * display.
     */
    fun localise(context: Context, @StringRes resId: Int): String {
        val placeholder = context.getString(resId)
        return localisationRepository.string(placeholder)
    }

    fun prepare(context: Context): LiveData<PreparationError?> {
        // viewModelScope runs on the main dispatcher, so the coroutine can assign value directly
        // without postValue.
        val result = MutableLiveData<PreparationError?>()
        viewModelScope.launch {
            // Localisation is set up before the parallel loading below starts.
            localisationRepository.setup()

            // Both checks must pass before the member is reloaded; otherwise the launch continues
            // with no member.
            val member: Member? = if (authenticationRepository.isLoggedIn() && authenticationRepository.isSessionValid()) {
                memberRepository.reloadCurrentMember()
            } else {
                null
            };

            // An inactive member is treated like a missing one for analytics and stored login, but
            // member itself stays non-null further down.
            if (member != null && member.isActive) {
                analyticsRepository.identifyUser(member.id, member.getMixPanelProperties());
            } else {
                memberRepository.deleteMember()
                analyticsRepository.resetUser()
                authenticationRepository.logout()
            }

            // Without a member, the region default supplies both values: a default locale of fr_FR
            // would give countryCode "FR".
            val locale: Locale = member?.locale ?: Region.default(context).locale
            val countryCode = member?.countryCode ?: locale.country

            // Each task returns either an error or null. awaitAll waits for all three, so a fast
            // load still takes at least the delay.
            val preloadRoutes = listOf(

                async {
                    localisationRepository.update(locale)
                    if (localisationRepository.current.isEmpty()) return@async PreparationError.LocalisationFailure
                    null
                },
                async { if (!configurationRepository.preloadAll(countryCode, locale)) return@async PreparationError.ConfigurationFailure; null },
                // Keeps the launch screen up for at least two seconds
                async { delay(AppConstants.DateTime.DELAY_2_SECONDS_IN_MILLIS); null },
            )

            val routes = preloadRoutes.awaitAll()
            // List order sets the priority, so a localisation failure hides a configuration
            // failure when both occur.
            val firstFailure = routes.filterNotNull().firstOrNull()

            // A login left unfinished earlier requires a new authorization
            val isLoginIncomplete = storage.bool(StorageKey.KEY_IS_LOGIN_INCOMPLETE, false)

            // Load failures take precedence over a missing member, and a missing member takes
            // precedence over the incomplete-login flag.
            if (firstFailure != null) result.value = firstFailure
            else if (member == null) result.value = PreparationError.InvalidAuthorization
            else {
                result.value = null
                if (isLoginIncomplete) {
                    result.value = PreparationError.InvalidAuthorization
                } else {
                    result.value = null
                }
            }

        }
        // The result is returned at once, before the coroutine has set a value, so callers must
        // observe it.
        return result
    }
}
