/*
 * Holds the screen-time event properties that NoTeamFragment writes on resume and reads on pause.
 * A Factory builds it with an injected AnalyticsRepository.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import org.json.JSONObject

class NoTeamViewModel(analyticsRepository: AnalyticsRepository): BaseViewModel(analyticsRepository)  {

    /**
     * Set by the fragment in onResume; while null, onPause skips ending the screen-time event.
     */
    var teamProperties: JSONObject? = null

    class Factory @Inject constructor(private val analyticsRepository: AnalyticsRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts requests for NoTeamViewModel or any of its supertypes; any other class
            // reaches the exception below.
            if (modelClass.isAssignableFrom(NoTeamViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return NoTeamViewModel(analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }

    }
}
