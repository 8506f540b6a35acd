package com.jalreria.android.app.viewModel

import com.jalreria.android.app.repository.AnalyticsRepository
import org.json.JSONObject

/**
 * Base of the app's view models: event tracking and screen-time events through
 * AnalyticsRepository. Kotlin, because callers pass the arguments by name.
 */
open class BaseViewModel(private val analyticsRepository: AnalyticsRepository) : ScreenPropertiesViewModel() {

    fun track(event: String, parameter: Map<String, String>) {
        analyticsRepository.track(event, parameter)
    }

    fun trackMixPanel(event: String, parameter: Map<String, String>) {
        analyticsRepository.trackMixPanel(event, parameter)
    }

    fun startScreenTimeEvent() {
        analyticsRepository.startScreenTimeEvent()
    }

    fun endScreenTimeEvent(properties: JSONObject) {
        analyticsRepository.endScreenTimeEvent(properties)
    }

    fun flushEvents() {
        analyticsRepository.flushEvents()
    }
}
