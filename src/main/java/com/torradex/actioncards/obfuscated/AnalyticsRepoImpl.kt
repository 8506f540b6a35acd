/*
 * Queues analytics events in a local DAO and uploads them to FeedApi one site at a time, and
 * AnalyticsScheduler triggers later runs. track stores an event and re-arms the scheduler.
 * sendCustomEvents uploads the list from getPendingEvents and sendAnalyticsEvents uploads the one
 * from getEventList; both group events by site and map each API response to a SendResult. Events
 * leave the DAO only after a successful response, so failed ones are sent again on a later call.
 * An HTTP error is itself tracked as a new event, which schedules another run.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class AnalyticsRepoImpl(
    private val api: FeedApi,
    private val analyticsDb: AnalyticsDao,
    private val analyticsScheduler: AnalyticsScheduler): AnalyticsRepo {

    override fun track(event: AnalyticsEvent) {
        try {
            // A new scope on Dispatchers.IO with NonCancellable lets the insert and the scheduling
            // finish apart from any caller's job, and track returns without waiting for them. The
            // event is stored before the send is armed.
            CoroutineScope(Dispatchers.IO+NonCancellable).launch {
                analyticsDb.insertEvent(event)
                analyticsScheduler.schedule()
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Source list for sendAnalyticsEvents.
     */
    fun getEventList() = analyticsDb.getUntypedEventList()

    override suspend fun sendCustomEvents(): SendResult {
        val eventList = getPendingEvents()
        // If there are no events or the API host is empty, no request is made and the result is
        // Skipped.
        if (eventList.isEmpty() || AACSDKConfig.apiHost == "") {
            return SendResult.Skipped()
        }
        // Each key of the grouping is used as a site id and gets its own request and SendResult.
        val eventListBySite = eventList.groupByKey()
        val results: List<SendResult> = eventListBySite.keys.map { siteId ->
            if (siteId.isEmpty()) {
                // Events under an empty site id are left in the DAO and count as success in the
                // final tally.
                SendResult.Skipped()
            } else {
                val siteEvents = eventListBySite[siteId]
                if (siteEvents == null) {
                    SendResult.Skipped()
                } else {
                    try {
                        // A missing global instance sends an empty instance id rather than
                        // failing.
                        val instanceId = AacsdkGlobal.instance?.instanceId ?: ""
                        val response = api.sendEvents(siteId, instanceId, siteEvents)
                        Logger.debug("AnalyticsRepository.sendCustomEvents Response: ${(response as? ApiResult.HttpErrorResult)?.apiCallDetails?.statusCode ?: response::class.simpleName}")
                        if (response.isSuccess) {
                            // Only a successful response removes the site's events, using
                            // getEventNames() as the ids. On failure they stay for the next run,
                            // and HTTP error details become a new tracked event.
                            analyticsDb.deleteEventsByIds(siteEvents.getEventNames())
                        } else {
                            (response as? ApiResult.HttpErrorResult)?.apiCallDetails?.let { track(BaseAnalytics.fromDataError(it)) }
                        }
                        // ExceptionResult maps to Retry, the other listed failures map to Failure,
                        // both success kinds map to Success, and any other ApiResult maps to
                        // Skipped.
                        when (response) {
                            is ApiResult.EventIdsFailure -> SendResult.Failure()
                            is ApiResult.EmptyFailure -> SendResult.Failure()
                            is ApiResult.HttpErrorResult -> SendResult.Failure()
                            is ApiResult.ExceptionResult -> SendResult.Retry()
                            is ApiResult.DataSuccess<*>, is ApiResult.EmptySuccess -> SendResult.Success()
                            else -> SendResult.Skipped()
                        }
                    } catch (e: Exception) {
                        // An exception thrown here gives Failure, not Retry, so on its own it
                        // never makes the overall result retryable.
                        SendResult.Failure()
                    }
                }
            }
        }
        // Succeeds when no site failed; a retryable failure outranks any other failure
        return when {
            // Example: site results Success and Skipped give Success; Success, Failure and Retry
            // give Retry; Failure and Skipped give Failure.
            results.all { it is SendResult.Success || it is SendResult.Skipped } -> SendResult.Success()
            results.any { it is SendResult.Retry } -> SendResult.Retry()
            else -> SendResult.Failure()
        }
    }

    override suspend fun sendAnalyticsEvents(): SendResult {
        val eventList = getEventList()
        if (eventList.isEmpty() || AACSDKConfig.apiHost == "") {
            return SendResult.Skipped()
        }
        val eventListBySite = eventList.groupByKey()
        // This is counted on the full list before any deletion. With 500 events, old events are
        // trimmed after sending; with 499 they are not.
        val trimAfterSend = eventList.getEvents().size >= 500
        val results: List<SendResult> = eventListBySite.keys.map { siteId ->
            if (siteId.isEmpty()) {
                SendResult.Skipped()
            } else {
                val siteEvents = eventListBySite[siteId]
                if (siteEvents == null) {
                    SendResult.Skipped()
                } else {
                    try {
                        val instanceId = AacsdkGlobal.instance?.instanceId ?: ""
                        val response = api.sendAnalyticsEvents(siteId, instanceId, siteEvents)
                        Logger.debug("AnalyticsRepository.sendAnalyticsEvents Response: ${(response as? ApiResult.HttpErrorResult)?.apiCallDetails?.statusCode ?: response::class.simpleName}")
                        if (response.isSuccess) {
                            analyticsDb.deleteEventsByIds(siteEvents.getEventNames())
                        } else {
                            (response as? ApiResult.HttpErrorResult)?.apiCallDetails?.let { track(BaseAnalytics.fromDataError(it)) }
                        }
                        when (response) {
                            is ApiResult.EventIdsFailure -> SendResult.Failure()
                            is ApiResult.EmptyFailure -> SendResult.Failure()
                            is ApiResult.HttpErrorResult -> SendResult.Failure()
                            is ApiResult.ExceptionResult -> SendResult.Retry()
                            is ApiResult.DataSuccess<*>, is ApiResult.EmptySuccess -> SendResult.Success()
                            else -> SendResult.Skipped()
                        }
                    } catch (e: Exception) {
                        SendResult.Failure()
                    }
                }
            }
        }
        // The trim runs after every site has been tried, whatever the results.
        if (trimAfterSend) {
            analyticsDb.deleteOldEvents()
        }
        // Succeeds when no site failed; a retryable failure outranks any other failure
        return when {
            results.all { it is SendResult.Success || it is SendResult.Skipped } -> SendResult.Success()
            results.any { it is SendResult.Retry } -> SendResult.Retry()
            else -> SendResult.Failure()
        }
    }

    /**
     * Source list for sendCustomEvents.
     */
    fun getPendingEvents() = analyticsDb.getTypedEventList()

    /**
     * This only cancels the pending alarm; stored events stay in the DAO.
     */
    override fun cancelSync() {
        analyticsScheduler.cancel()
    }
}
