/*
 * Backs a locale picker with country, currency and language choices during registration.
 * selectLocale resolves a locale to a configured country and publishes the locale and its
 * currency. For valid locales it also starts a refresh that reloads localisation and configuration
 * in parallel, replacing any earlier refresh. The country list stays sorted by name ignoring case
 * and is re-sorted after each preload, while the language list is only filled by a refresh. The
 * display properties derive names from the current locale, and Factory builds the view model from
 * injected repositories.
 */
package com.jalreria.android.app.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.utils.isNotNullOrEmpty
import com.jalreria.android.app.viewModel.BaseViewModel
import java.time.LocalDateTime
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class LocParticipationViewModel (
        private val configurationRepository: ConfigurationRepository,
        private val localisationRepository: LocalisationRepository,
        analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    val hasErrorMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * selectCountry indexes into this sorted order; only refreshData replaces the list after a
     * preload.
     */
    var countries: List<ConfigurationRepository.Country> = configurationRepository.countries.sortedWith(compareCounties())
        private set
    val isRefreshingContentMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val localisationLastUpdatedMutableLiveData: MutableLiveData<LocalDateTime> = MutableLiveData(LocalDateTime.now())
    private val languagesMutableLiveData: MutableLiveData<List<ConfigurationRepository.Language>> = MutableLiveData(emptyList())
    private val localeMutableLiveData: MutableLiveData<Locale> = MutableLiveData()
    private val selectedCurrencyMutableLiveData = MutableLiveData<Currency>()
    /**
     * Holds the latest refresh coroutine so the next selection can cancel it and wait for it
     * before refreshing again.
     */
    private var refreshJob: Job? = null

    val localeLiveData: LiveData<Locale>
        get() = localeMutableLiveData

    val languagesLiveData: LiveData<List<ConfigurationRepository.Language>>
        get() = languagesMutableLiveData

    val selectedCurrencyLiveData: LiveData<Currency>
        get() = selectedCurrencyMutableLiveData


    fun selectLocale(locale: Locale) {
        if (localeMutableLiveData.value != locale) {
            // Tries an exact locale match first, then a case-insensitive country-code match; if
            // both fail it returns before touching any state, so the previous locale and currency
            // stay published.
            val country: ConfigurationRepository.Country = countries.find { it.locales.contains(locale) } ?: let {
                Timber.w("Failed to find a valid country for locale `$locale`")
                // Fallback for when the Locale is for a country not explicitly listed as a locale
                // but the country itself is valid and can be found
                countries.find { it.code.equals(locale.country, ignoreCase = true) }
                    ?: let { Timber.e("Failed to find a valid country for locale `$locale`"); return }
            }

            localeMutableLiveData.value = locale

            // Currency.getInstance throws for a code it does not know, and the fallback is then
            // USD.
            selectedCurrencyMutableLiveData.value = try {
                Currency.getInstance(country.currency)
            } catch (e: Exception) {
                Currency.getInstance("USD")
            }


            // A locale whose country is "EX" is still published but never refreshes content;
            // instead it raises the error flag below.
            if (locale.isValidLocale()) {
                val previousJob = refreshJob
                refreshJob = viewModelScope.launch {
                    // Waiting for the old job to finish cancelling keeps two refreshes from
                    // interleaving their writes to countries and the LiveData.
                    previousJob?.cancelAndJoin()
                    refreshData(locale)
                }
            }

            val hasError = !locale.isValidLocale()
            // Posts only when the flag actually changes.
            if (hasErrorMutableLiveData.value != hasError) {
                hasErrorMutableLiveData.postValue(hasError)
            }
        }
    }

    private suspend fun refreshData(locale: Locale)  {
        isRefreshingContentMutableLiveData.postValue(true)
        try {
            // Runs both loads concurrently; if one throws, the scope cancels the other and
            // rethrows into the catch below, so the indicator is still cleared in finally.
            coroutineScope {
                val localisationDeferred = async {
                    localisationRepository.update(locale)
                    // Set directly because viewModelScope dispatches on the main thread and async
                    // inherits that dispatcher.
                    localisationLastUpdatedMutableLiveData.value = LocalDateTime.now()
                }
                val configurationManagerDeferred = async {
                    configurationRepository.preloadAll(locale)
                    // Re-sorted because the preload for the new locale may change the countries
                    // and their names.
                    countries = configurationRepository.countries.sortedWith(compareCounties())
                    languagesMutableLiveData.postValue(configurationRepository.languages)
                }

                localisationDeferred.await()
                configurationManagerDeferred.await()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to refresh content")
        } finally {
            // Update the 'refreshing' indicator irrespective
            isRefreshingContentMutableLiveData.postValue(false)
        }
    }


    val displayCountry: String?
        get() {
            val locale = localeMutableLiveData.value ?: return null
            val displayCountry = locale.displayCountry
            // Locale.getDisplayCountry returns the bare code when it knows no name, so equality
            // with the code means the configured name is used instead.
            if (displayCountry == locale.country) { // No localized name available, fall back to the configured country name
                return countries.find {
                    it.code.equals(locale.country, ignoreCase = true)
                }?.name
            }
            return displayCountry
        }


    val displayLanguage: String?
        get() {
            val locale = localeMutableLiveData.value ?: return null
            val languages = languagesLiveData.value ?: return null
            // Requires full Locale equality, so a language entry that differs only in region or
            // variant does not match.
            return languages.find {
                it.locale == locale
            }?.name
        }

    private fun Locale?.isValidLocale(): Boolean {
        if (this == null) {
            return false
        }
        // A null locale is invalid, and so is any locale whose country is "EX" in any case.
        return !country.equals("EX", ignoreCase = true)
    }

    val hasValidLocale: Boolean
        get() = localeMutableLiveData.value.isValidLocale()


    fun selectCountry(index: Int) {
        // Uses the first locale of the country at that sorted index; an index out of range or a
        // country with no locales throws.
        selectLocale(countries[index].locales.first())
    }

    fun selectLanguage(index: Int) {
        // A negative index or an empty list is ignored, but an index past the end still throws
        // from get.
        if (languagesMutableLiveData.value.isNotNullOrEmpty() && index > -1) {
            languagesMutableLiveData.value?.get(index)?.let { selectLocale(it.locale) }
        }
    }




    companion object {
        /**
         * Orders countries by name with String.CASE_INSENSITIVE_ORDER.
         */
        fun compareCounties(): Comparator<ConfigurationRepository.Country> = compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
    }







    class Factory @Inject constructor(
            private val configurationRepository: ConfigurationRepository,
            private val localisationRepository: LocalisationRepository,
            private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {


        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(LocParticipationViewModel::class.java)) {
            LocParticipationViewModel(configurationRepository, localisationRepository, analyticsRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
