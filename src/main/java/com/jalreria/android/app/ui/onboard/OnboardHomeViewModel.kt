/*
 * Holds the onboarding home screen's state as LiveData fields and, when constructed, loads the
 * grow-selected flag from shared preferences. The nested factory passes the injected storage and
 * analytics repository to the constructor.
 */
package com.jalreria.android.app.ui.onboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.model.onboard.StoryModel
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class OnboardHomeViewModel @Inject constructor(
    storage: SharedPreferencesStorage,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Has no value until a caller sets a story list, so observers get nothing before then.
     */
    val dataList = MutableLiveData<List<StoryModel>>()
    val isGrowSelected = MutableLiveData(false)
    var previousScreenName = MutableLiveData("More Features")
    var screenName = MutableLiveData("Feed")

    init {
        // This replaces the false default synchronously with the stored flag, so the first
        // observer already sees the saved choice.
        isGrowSelected.value = storage.bool(StorageKey.GROW_SELECTED)
    }

    class Factory @Inject constructor(
        private val storage: SharedPreferencesStorage,
        private val analyticsRepository: AnalyticsRepository,
    ) :
        ViewModelProvider.Factory {
        /**
         * Only the assignability check decides the case; any other requested class falls through
         * to the exception.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OnboardHomeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return OnboardHomeViewModel(storage, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
