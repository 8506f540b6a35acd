/*
 * Keeps a settings screen's performance and functional data consent choices as LiveData, which are
 * first loaded from stored preferences when the view model is built. The setters change only these
 * in-memory values. saveData resets the analytics user if the performance choice differs from the
 * stored one, then writes both choices and a general consent mark through GdprChecker. The nested
 * Factory builds the view model from the injected storage and analytics repository.
 */
package com.jalreria.android.app.ui.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.GdprChecker
import com.jalreria.android.app.viewModel.BaseViewModel

import javax.inject.Inject

class AppDataPermissionViewModel(
    val storage: SharedPreferencesStorage,
    val analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    var showPerformanceDataEnabled = MutableLiveData<Boolean>()
    var showError = MutableLiveData<Boolean>()
    var showFunctionalDataEnabled = MutableLiveData<Boolean>()

    init {
        showPerformanceDataEnabled.value = storage.bool(StorageKey.KEY_IS_PERFORMANCE_DATA_SAVED)
        showFunctionalDataEnabled.value = storage.bool(StorageKey.KEY_IS_FUNCTIONAL_DATA_SAVED)
    }

    fun setPerformanceDataState(checked: Boolean) {
        showPerformanceDataEnabled.value = checked
    }

    fun setFunctionalDataState(checked: Boolean) {
        showFunctionalDataEnabled.value = checked
    }

    fun saveData(mContext: Context) {
        // A changed performance (analytics) consent resets the tracked user
        if (storage.bool(StorageKey.KEY_IS_PERFORMANCE_DATA_SAVED) != showPerformanceDataEnabled.value) {
            analyticsRepository.resetUser()
        }

        // The `== true` checks turn a null toggle value into false, so an unset choice is saved as
        // no consent.
        GdprChecker.markFunctionalConsentSaved(mContext, showFunctionalDataEnabled.value == true)
        GdprChecker.markPerformanceConsentSaved(
            mContext,
            showPerformanceDataEnabled.value == true
        )
        GdprChecker.markConsentSaved(mContext)
        // Clears the error flag once both choices and the consent mark are written.
        showError.value = false
    }

    class Factory @Inject constructor(
        private val storage: SharedPreferencesStorage,
        private val analyticsRepository: AnalyticsRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any of its supertypes, and any other
            // requested class falls through to the exception.
            if (modelClass.isAssignableFrom(AppDataPermissionViewModel::class.java)) {
                return AppDataPermissionViewModel(
                    storage,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
