/*
 * Adds nothing to BaseViewModel beyond passing it the analytics repository. Its nested Factory
 * gets the repository by injection and is the only place shown that constructs it.
 */
package com.jalreria.android.app.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class DialogViewModel(
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    class Factory @Inject constructor(
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes, so a request for BaseViewModel or
            // ViewModel still yields a DialogViewModel.
            return if (modelClass.isAssignableFrom(DialogViewModel::class.java)) {
                DialogViewModel(analyticsRepository) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
