/*
 * Forwards every analytics call unchanged to the injected AnalyticsService, so callers depend on
 * this class rather than on the service directly.
 */
package com.jalreria.android.app.repository

import com.jalreria.android.app.analytics.MPUserProperties
import com.jalreria.android.app.service.analytics.AnalyticsService
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes the injector share one instance, so all callers reach the same
 * AnalyticsService.
 */
@Singleton
class AnalyticsRepository @Inject constructor(
    private val analyticsService: AnalyticsService
) {

    fun track(key: String, params: Map<String, String>) {
        analyticsService.track(key, params)
    }

    /**
     * Kept apart from track so callers pick the channel, while AnalyticsService decides how each
     * is sent.
     */
    fun trackMixPanel(key: String, params: Map<String, String>) {
        analyticsService.trackMixPanel(key, params)
    }

    fun identifyUser(memberId: String, mixPanelProperties: MPUserProperties) {
        analyticsService.identifyUser(memberId, mixPanelProperties)
    }

    fun resetUser() {
        analyticsService.resetUser()
    }

    fun startScreenTimeEvent() {
        analyticsService.startScreenTimeEvent()
    }

    /**
     * Unlike the track methods, this takes its properties as a JSONObject rather than a string
     * map.
     */
    fun endScreenTimeEvent(properties: JSONObject) {
        analyticsService.endScreenTimeEvent(properties)
    }

    fun flushEvents() {
        analyticsService.flushEvents()
    }
}
