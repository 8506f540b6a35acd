/*
 * Sets a one-shot wakeup alarm that broadcasts to AnalyticsPollReceiver 30 seconds of elapsed
 * realtime after each schedule call; cancel removes it.
 */
package com.torradex.actioncards.obfuscated

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.torradex.actioncards.analytics.services.poll.AnalyticsPollReceiver

class AnalyticsScheduler(context: Context) {
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val intent: Intent = Intent(context, AnalyticsPollReceiver::class.java)
    private val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun schedule() {
        // Setting the same PendingIntent replaces any earlier alarm, so each call pushes the
        // broadcast back to 30 s from now.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent)
    }

    fun cancel() {
        alarmManager.cancel(pendingIntent)
    }

    companion object {
        private var intervalMillis = 30*1000
    }
}
