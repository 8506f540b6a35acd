/*
 * Reacts to any broadcast it receives by asking AnalyticsScheduledService to enqueue its analytics
 * job, without reading the intent.
 */
package com.torradex.actioncards.analytics.services.poll

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torradex.actioncards.feed.lib.Logger

/**
 * Receiver that schedules analytics background work
 */
class AnalyticsPollReceiver : BroadcastReceiver() {
    override fun onReceive(ctxt: Context, i: Intent) {
        // Scheduling failures are logged and swallowed, so onReceive never throws.
        try {
            AnalyticsScheduledService.scheduleWork(ctxt)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }
}
