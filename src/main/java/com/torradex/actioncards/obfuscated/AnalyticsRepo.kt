/*
 * Contract for recording analytics events and for sending or cancelling the sync of stored events.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEvent

interface AnalyticsRepo {
    suspend fun sendCustomEvents(): SendResult
    suspend fun sendAnalyticsEvents(): SendResult
    fun cancelSync()
    fun track(event: AnalyticsEvent)
}
