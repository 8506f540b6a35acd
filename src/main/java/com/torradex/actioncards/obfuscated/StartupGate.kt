/*
 * Waits until all four startup items are marked ready, then tracks SDK initialization after a
 * one-second timer. markReady records each item by its ordinal in a bit set under the object lock.
 * The scheduled and started flags block a second timer while one is pending or after a success.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import java.util.BitSet
import java.util.Timer
import java.util.TimerTask

/**
 * Start should run when all of the items are ready.
 */
class StartupGate(private val miniAACAnalytics: SdkAnalyticsTracker) {
    @Volatile
    private var started = false;
    @Volatile
    private var scheduled = false;
    private var completedItems = BitSet(REQUIRED_ITEM_COUNT)

    @Synchronized
    fun markReady(item: ConfigKey) {
        completedItems[item.ordinal] = true;
        // cardinality counts distinct set bits, so marking the same item twice never brings the
        // count closer to four.
        if (completedItems.cardinality() == REQUIRED_ITEM_COUNT && !started && !scheduled) {
            scheduled = true
            val timer = Timer("delayedStart", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    try {
                        start()
                    } finally {
                        timer.cancel()
                    }
                }
            }, START_DELAY_MS) // 1 second

        }
    }

    private fun start() {
        try {
            miniAACAnalytics.trackSdkInitialized()
            started = true;
        } catch (e: Exception) {
            // On failure scheduled is reset, so a later markReady call with all items ready
            // schedules another attempt.
            scheduled = false
            Logger.debug("AACSDK " + (e.message ?: ""))
        }
    }

    companion object {
        // Number of startup items that must be ready before start runs
        private const val REQUIRED_ITEM_COUNT = 4
        private const val START_DELAY_MS = 1000L
    }
}
