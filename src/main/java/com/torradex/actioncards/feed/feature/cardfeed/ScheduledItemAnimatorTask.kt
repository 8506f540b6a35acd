package com.torradex.actioncards.feed.feature.cardfeed

import androidx.recyclerview.widget.DefaultItemAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

/**
 * A task that sets the item animator for the feed RecyclerView when the schedule fires.
 */
class ScheduledItemAnimatorTask(private val fragment: CardFeedFragment) : TimerTask() {
    override fun run() {
        // TimerTask runs on a timer thread, so the animator is set on the main thread. A null
        // RecyclerView is skipped.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.feedRecyclerView?.itemAnimator = DefaultItemAnimator()
        }
    }
}
