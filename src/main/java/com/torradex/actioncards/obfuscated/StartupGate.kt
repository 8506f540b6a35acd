package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import java.util.BitSet
import java.util.Timer
import java.util.TimerTask

/**
 * Start should run when all of the items are ready.
 */
class StartupGate(private val miniAACAnalytics: SdkAnalyticsTracker) {
    private var started = false;
    private var completedItems = BitSet(REQUIRED_ITEM_COUNT)

    /**
     * Marking the same item again sets the same bit, so only distinct items count toward
     * REQUIRED_ITEM_COUNT.
     */
    fun markReady(item: ConfigKey) {
        completedItems[item.ordinal] = true;
        if (completedItems.cardinality() == REQUIRED_ITEM_COUNT && !started) {
            // start runs later on a non-daemon timer thread, and started becomes true only after
            // trackSdkInitialized returns without throwing.
            Timer("delayedStart", false).schedule(object : TimerTask() {
                override fun run() {
                    start()
                }
            }, START_DELAY_MS) // 1 second

        }
    }

    private fun start() {
        try {
            miniAACAnalytics.trackSdkInitialized()
            started = true;
        } catch (e: Exception) {
            Logger.debug("AACSDK " + (e.message ?: ""))
        }
    }

    companion object {
        // Number of startup items that must be ready before start runs
        private const val REQUIRED_ITEM_COUNT = 4
        private const val START_DELAY_MS = 1000L
    }
}
