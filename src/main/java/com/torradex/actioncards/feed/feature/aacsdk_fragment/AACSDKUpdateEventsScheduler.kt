/*
 * Alternates update and idle requests on the main looper using two runnables that schedule each
 * other. When cardListRefreshInterval is positive, the update runnable calls requestUpdate and
 * then posts the idle runnable after delayBetweenEvents. The idle runnable calls requestIdle and
 * then posts the update runnable after the interval. start posts the update runnable at once, and
 * stop removes both runnables from the handler. When the interval is zero or negative, both
 * runnables stay null, so start and stop do nothing.
 */
package com.torradex.actioncards.feed.feature.aacsdk_fragment

import android.os.Handler
import android.os.Looper

import com.torradex.actioncards.feed.lib.Logger

class AACSDKUpdateEventsScheduler(cardListRefreshInterval: Long, requestUpdate: () -> Unit, requestIdle: () -> Unit) {

    private val delayBetweenEvents: Long = 1000
    /**
     * Callbacks run on the main thread because the handler is bound to the main looper.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    var triggerRequestIdleAndScheduleUpdate: Runnable? = null
    var triggerRequestUpdateAndScheduleIdle: Runnable? = null

    init {
        // With an interval of 5000, the calls run as update at 0 ms, idle at 1000 ms, update at
        // 6000 ms and idle at 7000 ms.
        if(cardListRefreshInterval > 0) {
            this.triggerRequestIdleAndScheduleUpdate = object : Runnable {
                override fun run() {
                    requestIdle()
                    triggerRequestUpdateAndScheduleIdle?.let {
                        handler.postDelayed(it, cardListRefreshInterval)
                    }
                }
            }
            this.triggerRequestUpdateAndScheduleIdle = object : Runnable {
                override fun run() {
                    requestUpdate()
                    triggerRequestIdleAndScheduleUpdate?.let {
                        handler.postDelayed(it, delayBetweenEvents)
                    }
                }
            }
        }
    }

    fun start() {
        Logger.debug("🟢 AACSDK AACSDKFragmentScheduler.start")
        triggerRequestUpdateAndScheduleIdle?.let {
            handler.post(it)
        }
    }

    fun stop() {
        Logger.debug("🔴 AACSDK AACSDKFragmentScheduler.stop")
        try {
            triggerRequestIdleAndScheduleUpdate?.let { handler.removeCallbacks(it) }
            triggerRequestUpdateAndScheduleIdle?.let { handler.removeCallbacks(it) }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
