/*
 * Holds the onboarding playback state: a progress flag that observers can watch, and plain mutable
 * fields that callers read and write directly. The nested factory builds it with the injected
 * analytics repository.
 */
package com.jalreria.android.app.ui.onboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class OnboardViewModel @Inject constructor(
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(analyticsRepository) {

    /**
     * Holds no value right after construction, because the init block posts instead of setting.
     */
    val showProgress = MutableLiveData<Boolean>()

    /**
     * Starts at 0 and is changed only by callers.
     */
    var counter = 0

    var storyType: String? = null

    var contentPlayed = false

    init {
        // postValue dispatches to the main thread later, so false arrives asynchronously rather
        // than during construction.
        showProgress.postValue(false)
    }

    class Factory @Inject constructor(
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new instance for a matching class and throws for any other.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OnboardViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return OnboardViewModel(analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
