/*
 * Sends batched analytics from a background job. scheduleWork enqueues the job under a fixed job
 * id. onHandleWork then fetches AnalyticsRepo from Koin and starts a coroutine that sends custom
 * events and then analytics events. Failures while enqueueing or launching are logged rather than
 * thrown, and handleError logs any non-null error passed to it.
 */
package com.torradex.actioncards.analytics.services.poll

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.AnalyticsRepo
import com.torradex.actioncards.obfuscated.ErrorJobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Service that sends batched analytics in the background
 */
class AnalyticsScheduledService: ErrorJobService(), ActionCardKoinComponent {
    companion object{
        /**
         * JobIntentService needs the same job id for every enqueue of this service class, so every
         * call to scheduleWork uses this one constant.
         */
        const val JOB_ID = 1337
        fun scheduleWork(ctxt: Context?) {
            // A null context is ignored, so nothing is scheduled.
            ctxt?.let {
                try {
                    JobIntentService.enqueueWork(it, AnalyticsScheduledService::class.java, JOB_ID, Intent(ctxt, AnalyticsScheduledService::class.java))
                } catch (ex: Exception) {
                    Logger.error(ex)
                }
            }
        }
    }

    override fun handleError(ex: Exception?) {
        // A null exception logs nothing.
        if (ex != null) {
            Logger.debug("Analytics batch task failed to send in the background.")
            ex.printStackTrace()
            Logger.error(null, Unit.toString())
        }
    }
    /**
     * The launch returns at once, so the batch keeps running after this method returns.
     * sendCustomEvents always completes before sendAnalyticsEvents starts.
     */
    override fun onHandleWork(i: Intent) {
        try {
            getKoin().get<AnalyticsRepo>().run {
                // A fresh scope on the IO dispatcher; with NonCancellable in its context,
                // cancellation does not reach the two send calls.
                CoroutineScope(Dispatchers.IO + NonCancellable).launch {
                    sendCustomEvents()
                    sendAnalyticsEvents()
                }
            }
            // Logged right after the launch, before either send has finished or possibly even
            // started.
            Logger.debug("Analytics updated")
        } catch (e: Exception) {
            // Only failures in resolving the repo or launching are caught here; exceptions thrown
            // inside the coroutine do not reach this block.
            Logger.error(e)
        }
    }
}
