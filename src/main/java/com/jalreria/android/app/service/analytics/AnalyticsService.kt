/*
 * Declares the analytics calls the app makes: event tracking, user properties, a start and end
 * pair for screen time, flushing queued events, and identifying or resetting the current user.
 */
package com.jalreria.android.app.service.analytics

import com.jalreria.android.app.analytics.GTMConstants
import com.jalreria.android.app.analytics.MPUserProperties
import org.json.JSONObject

interface AnalyticsService {
    fun track(key: String, params: Map<String, String>)

    fun configureUserParams(params: Map<GTMConstants.GAUserParam, String>)

    fun trackMixPanel(key: String, params: Map<String, String>)

    fun setMixPanelUserParams(params: Map<MPUserProperties, String>)
    fun startScreenTimeEvent()
    fun endScreenTimeEvent(properties: JSONObject)
    fun flushEvents()
    fun identifyUser(memberId: String, properties: MPUserProperties)
    fun resetUser()
}
