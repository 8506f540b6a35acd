/*
 * Holds the SDK's single process-wide object, built only through the companion's create and
 * reached through instance, requireInstance or getInstance, and forwards the public SDK calls to
 * the repositories it is given. Most calls launch a coroutine on the injected dispatcher and
 * report back through a callback invoked from that coroutine. Each stream container started with
 * startUpdates gets a periodic refresh scheduler keyed by its instanceId, and each observeCards
 * call gets a Job keyed by a random token. The schedulers are removed through removeScheduler or
 * clearCaches and the Jobs through cancelJob; pause and resume stop and restart every scheduler
 * together with the feed connection.
 */
package com.torradex.actioncards.obfuscated

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.db.StreamContainer
import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKUpdateEventsScheduler
import com.torradex.actioncards.feed.feature.cardfeed.toAACCardActionResult
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACCardAction
import com.torradex.actioncards.sdk.AACCardActionResult
import com.torradex.actioncards.sdk.AACCustomEvent
import com.torradex.actioncards.sdk.AACNetworkRequestHandler
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACSDKException
import com.torradex.actioncards.sdk.AACSDKSendCustomEventsResult
import com.torradex.actioncards.sdk.AACSDKSendUserSettingsResult
import com.torradex.actioncards.sdk.AACSDKUserMetricsResult
import com.torradex.actioncards.sdk.AACStreamContainer
import com.torradex.actioncards.sdk.AACUserMetrics
import com.torradex.actioncards.sdk.AACUserSettings
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.regex.Pattern

/**
 * The constructor is private, so the only way to build one is create, which also stores the result
 * in instance; instanceId defaults to a fresh random UUID for each object.
 */
class AacsdkGlobal private constructor(
    // Shared dependencies
    private val analyticsRepository: AnalyticsRepo,
    private val streamContainerRepository: AACStreamContainerRepository,
    private val miniRepository: StreamRegistrationRepository,
    private val cardFeedRepository: CardFeedInteractor,
    private val dispatcher: CoroutineDispatcher,
    val sessionDelegate: TokenManager,
    val instanceId: String = UUID.randomUUID().toString(),
    private val miniAacAnalytics: SdkAnalyticsTracker
) : CoroutineScope {

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings or this scope; only
     * startUpdates launches into it, while the other methods build a separate
     * CoroutineScope(dispatcher) each time.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Delegating to scope lets the bare launch calls in startUpdates use the Main plus
     * SupervisorJob context, with the dispatcher passed in overriding Main.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    var networkRequestHandler: AACNetworkRequestHandler? = null
    var eventListener: ((AACSDKObserverEvent) -> Unit)? = null
    /**
     * Starts with an empty registry until fonts are assigned.
     */
    internal var embeddedFonts: EmbeddedFontRegistry = EmbeddedFontRegistry(emptyList())

    /** The session's token manager. */
    fun tokenProvider(): TokenManager = sessionDelegate

    /** The SDK event listener, told when the feed falls back from WebSockets to HTTP. */
    fun getProtocolListener(): ((AACSDKObserverEvent) -> Unit)? = eventListener

    /** The SDK event listener that card events are posted to. */
    val sendSdkEvent: ((AACSDKObserverEvent) -> Unit)? get() = eventListener
    var state: AACSDKState = AACSDKState(emptyList())

    var currentUserId: String = "unknown"

    /**
     * Created lazily by the first addPendingItem and reused for every later item.
     */
    private var pendingItems: StartupGate? = null
    /**
     * Keyed by the container's instanceId; every read and write is inside
     * synchronized(schedulers), because startUpdates writes it from the dispatcher thread while
     * pause, resume and removeScheduler may run on the caller's thread.
     */
    private val schedulers = mutableMapOf<String, AACSDKUpdateEventsScheduler?>()
    /**
     * Filled by addCardId and emptied by logout.
     */
    private val cardIds = mutableListOf<String>()
    /**
     * Keyed by the token that observeCards returns; cancelJob is the only place that stops and
     * removes an entry.
     */
    private val jobs = mutableMapOf<String, Job>()

    /**
     * Returns the backing list itself, not a copy, so it reflects later adds and the clear done by
     * logout.
     */
    val addedCardIds: List<String>
        get() = cardIds

    //region methods

    fun resetApiHost() {
        // Sync is cancelled before the host is cleared.
        analyticsRepository.cancelSync()
        AACSDKConfig.apiHost = ""
    }

    /**
     * Flushes pending analytics before cancelling sync, so queued events still go out; then drops
     * cached containers, themes, user metrics and recorded card ids, and passes the flush result
     * to the listener.
     */
    fun logout(completionListener: (SendResult) -> Unit) {
        CoroutineScope(dispatcher).launch {
            val success = analyticsRepository.sendAnalyticsEvents()
            analyticsRepository.cancelSync()

            miniRepository.clearStreamContainers()
            miniRepository.clearThemes()
            miniRepository.clearUserMetrics()
            cardIds.clear()
            completionListener(success)
        }
    }

    /**
     * result stays null unless the request succeeds or returns an HTTP error that carries call
     * details; any other outcome falls through to the generic error at the end, so the callback,
     * if given, is called exactly once.
     */
    fun fetchUserMetrics(callback: ((AACSDKUserMetricsResult) -> Unit)?) {
        CoroutineScope(dispatcher).launch {
            var result: AACSDKUserMetricsResult? = null
            when (val userSettingsRequest = miniRepository.fetchUserMetrics()) {
                is ApiResult.DataSuccess<*> -> {
                    result = AACSDKUserMetricsResult.Success(userSettingsRequest.data as AACUserMetrics)
                }

                is ApiResult.HttpErrorResult -> {
                    // The error details are both tracked as an analytics event and embedded in the
                    // message returned to the caller.
                    userSettingsRequest.apiCallDetails?.let {
                        analyticsRepository.track(
                            BaseAnalytics.fromDataError(
                                it
                            )
                        )
                        result = AACSDKUserMetricsResult.DataError(
                            Error("An error occurred with the following data $it")
                        )
                    }
                }

                else -> {}
            }

            callback?.invoke(result ?: AACSDKUserMetricsResult.DataError(Error("An unexpected error has occurred.")))
        }
    }

    /**
     * Turns the callback into a suspend call: it resumes once fetchUserMetrics reports, giving the
     * metrics on success and null for any error.
     */
    suspend fun getUserMetrics(): AACUserMetrics? =
        suspendCoroutine { continuation ->
            fetchUserMetrics {
                if (it is AACSDKUserMetricsResult.Success) {
                    continuation.resume(it.userMetrics)
                } else {
                    continuation.resume(null)
                }
            }
        }

    /**
     * Does nothing if the host is unchanged; otherwise the URL must match Android's WEB_URL
     * pattern or, failing that, the pattern below, else it is logged and rejected.
     */
    fun setApiHost(apiUrl: String) {
        val config = AACSDKConfig

        if (config.apiHost == apiUrl) return

        val pattern = Pattern.compile("^http://localhost:?(.*)")

        val exception = AACSDKException("AACSDK.setApiHost has been called with an invalid url: $apiUrl.")

        // Any exception raised while matching is logged and replaced by the same invalid-url
        // exception.
        try {
            if (!Patterns.WEB_URL.matcher(apiUrl).matches()) {
                if (!pattern.matcher(apiUrl).matches()) {
                    Logger.error(exception)
                    throw exception
                }
            }
        } catch (e: Exception) {
            Logger.error(exception)
            throw exception
        }

        // The host is stored before analytics are flushed and sync cancelled in the background.
        config.apiHost = apiUrl

        try {
            CoroutineScope(dispatcher).launch {
                analyticsRepository.sendAnalyticsEvents()
                analyticsRepository.cancelSync()
            }
        } catch (e: UninitializedPropertyAccessException) {
            throw AACSDKException("AACSDK has not been initialized. AACSDK.init must be called before AACSDK.setApiHost.")
        }
    }

    /**
     * Resets the container repository, disconnects the feed, then stops and drops every scheduler;
     * an exception is logged rather than thrown, and the steps after the failing one are skipped.
     */
    suspend fun clearCaches() {
        try {
            streamContainerRepository.reset()
            cardFeedRepository.disconnect()
            synchronized(schedulers) {
                schedulers.values.forEach { it?.stop() }
                schedulers.clear()
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    //endregion

    //region cards

    suspend fun countCards(streamContainerId: String): Int? {
        // Returns the number of card instances in the fetched container; an HTTP error is tracked
        // when it has details, and every non-success result yields null.
        val response = miniRepository.fetchStreamContainer(streamContainerId)

        when (response) {
            is ApiResult.DataSuccess<*> -> {
                return (response.data as StreamContainer).cardFeed.cardInstances.size
            }

            is ApiResult.HttpErrorResult -> {
                response.apiCallDetails?.let {
                    analyticsRepository.track(BaseAnalytics.fromDataError(it))
                }
            }

            else -> {}
        }
        return null
    }

    fun addCardId(cardId: String) {
        cardIds.add(cardId)
    }

    /**
     * The token is handed to the feed as its refresh token.
     */
    fun setAuthToken(authToken: String) {
        cardFeedRepository.setRefreshToken(authToken)
    }

    /**
     * The container is attached first, then a scheduler using its cardListRefreshInterval is
     * stored under its instanceId and started; a second call with the same instanceId overwrites
     * the map entry.
     */
    fun startUpdates(aacStreamContainer: AACStreamContainer) {
        launch(dispatcher) {
            cardFeedRepository.attachContainer(aacStreamContainer)

            synchronized(schedulers) {
                schedulers[aacStreamContainer.instanceId] = AACSDKUpdateEventsScheduler(
                    aacStreamContainer.cardListRefreshInterval,
                    {
                        // NonCancellable keeps a refresh that has begun from being cancelled along
                        // with this object's scope; the second scheduler callback is empty.
                        launch(dispatcher + NonCancellable) {
                            cardFeedRepository.refreshCardFeed(aacStreamContainer, false, SyncState.Synced)
                        }
                    },
                    {},
                )

                schedulers[aacStreamContainer.instanceId]?.start()
            }
        }
    }

    /**
     * Maps the feed's non-null events to this container's card count, drops null counts, and
     * exposes the result as LiveData.
     */
    fun observeCardCount(aacStreamContainer: AACStreamContainer): LiveData<Int> {
        return cardFeedRepository.events.filterNotNull().observeCardCount(aacStreamContainer).filterNotNull()
            .asLiveData()
    }

    fun insertStreamContainer(streamContainer: AACStreamContainer): String {
        return streamContainerRepository.insert(streamContainer)
    }

    /**
     * The collecting Job is not a child of this object's scope, so it runs until cancelJob is
     * called with the returned token.
     */
    fun observeCards(
        aacStreamContainer: AACStreamContainer,
        onUpdate: (List<Card>) -> Unit
    ): String {
        val token = UUID.randomUUID().toString()
        val job = CoroutineScope(dispatcher).launch {
            cardFeedRepository.events.filterNotNull().observeCards(aacStreamContainer).filterNotNull().collect { cards ->
                onUpdate(cards)
            }
        }
        jobs[token] = job
        return token
    }

    /**
     * A null repository result becomes DataError; action types other than Dismiss, Snooze and
     * Submit do nothing and never call onComplete.
     */
    fun performCardAction(
        aacStreamContainer: AACStreamContainer,
        action: AACCardAction,
        onComplete: ((AACCardActionResult) -> Unit)?,
    ) {
        CoroutineScope(dispatcher).launch {
            when (action) {
                is AACCardAction.Dismiss -> {
                    cardFeedRepository.dismissCard(
                        aacStreamContainer,
                        action.card,
                        ActionSource.cardButton
                    ).let {
                        onComplete?.invoke(it?.toAACCardActionResult() ?: AACCardActionResult.DataError)
                    }
                }

                is AACCardAction.Snooze -> {
                    cardFeedRepository.snoozeCard(
                        aacStreamContainer,
                        action.card,
                        ActionSource.cardButton,
                        action.timeInSeconds
                    ).let {
                        onComplete?.invoke(it?.toAACCardActionResult() ?: AACCardActionResult.DataError)
                    }
                }

                is AACCardAction.Submit -> {
                    (action.values as MutableMap<String, Any?>)[action.submitButtonName] = null

                    // By this point action.values also holds submitButtonName mapped to null, so
                    // the response includes it.
                    val cardResponse = CardResponse(
                        action.card.instance.id,
                        action.values,
                    )

                    // Only the first element of the returned pair decides the result.
                    cardFeedRepository.sendCardResponseComplete(
                        aacStreamContainer,
                        action.card,
                        cardResponse,
                    ).let { value ->
                        onComplete?.invoke(value.first?.toAACCardActionResult() ?: AACCardActionResult.DataError)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Success is reported right after the event is handed to the tracker, on the caller's thread,
     * without waiting for it to be sent.
     */
    fun sendCustomEvent(
        customEvent: AACCustomEvent,
        onComplete: ((AACSDKSendCustomEventsResult) -> Unit)?,
    ) {
        miniAacAnalytics.trackCustomEvent(
            customEvent.eventName,
            customEvent.properties,
        )
        onComplete?.invoke(AACSDKSendCustomEventsResult.Success)
    }

    //endregion

    //region user

    fun updateUserSettings(
        userSettings: AACUserSettings,
        onComplete: ((AACSDKSendUserSettingsResult) -> Unit)?
    ) {
        // The request is sent even when onComplete is null; only the reporting is skipped.
        CoroutineScope(dispatcher).launch {
            val response = miniRepository.saveUserSettings(userSettings)
            if (onComplete != null) {
                when (response) {
                    is ApiResult.DataSuccess<*> -> {
                        onComplete(AACSDKSendUserSettingsResult.Success(null))
                    }

                    is ApiResult.HttpErrorResult -> {
                        // The first error's title becomes the message; a null or empty error list
                        // gives the generic message.
                        val errorDetails = response.apiCallDetails as ApiCallDetailsForUpdateUser
                        val errors = errorDetails.errors
                        onComplete(
                            AACSDKSendUserSettingsResult.DataError(
                                if (errors != null && errors.isNotEmpty()) {
                                    Error(errors[0].title)
                                } else {
                                    Error("The user settings could not be updated.")
                                }
                            )
                        )
                    }

                    else -> {
                        // Any result other than success or an HTTP error is reported as a network
                        // failure.
                        onComplete(AACSDKSendUserSettingsResult.DataError(Error("Network failure")))
                    }
                }
            }
        }
    }

    //endregion

    fun setApiProtocol(value: AACSDK.ApiProtocol) {
        cardFeedRepository.setApiProtocol(value)
    }

    /**
     * All items go to one StartupGate built with the analytics tracker.
     */
    fun addPendingItem(item: ConfigKey) {
        if (pendingItems == null) {
            pendingItems = StartupGate(miniAacAnalytics)
        }
        pendingItems?.markReady(item)
    }

    /**
     * The container is unsubscribed before its scheduler is stopped and dropped.
     */
    fun removeScheduler(containerId: String, instanceId: String) {
        cardFeedRepository.unsubscribe(containerId, instanceId)
        synchronized(schedulers) {
            schedulers[instanceId]?.stop()
            schedulers.remove(instanceId)
        }
    }

    /**
     * An unknown token is a no-op.
     */
    fun cancelJob(token: String) {
        jobs[token]?.cancel()
        jobs.remove(token)
    }

    /**
     * Schedulers are stopped but kept in the map so resume can restart them.
     */
    fun pause() {
        cardFeedRepository.pause()
        synchronized(schedulers) { schedulers.values.forEach { it?.stop() } }
    }

    /**
     * The feed reconnects before the schedulers start again.
     */
    fun resume() {
        cardFeedRepository.connect()
        synchronized(schedulers) { schedulers.values.forEach { it?.start() } }
    }

    companion object {
        /**
         * Holds the object from the latest create call; each call replaces the previous one.
         */
        var instance: AacsdkGlobal? = null

        internal fun create(
            analyticsRepository: AnalyticsRepo,
            aacStreamContainerRepository: AACStreamContainerRepository,
            microRepository: StreamRegistrationRepository,
            cardFeedRepository: CardFeedInteractor,
            dispatcher: CoroutineDispatcher = Dispatchers.IO,
            sessionDelegate: TokenManager,
            miniAACAnalytics: SdkAnalyticsTracker
        ): AacsdkGlobal {
            instance = AacsdkGlobal(
                analyticsRepository = analyticsRepository,
                streamContainerRepository = aacStreamContainerRepository,
                miniRepository = microRepository,
                cardFeedRepository = cardFeedRepository,
                dispatcher = dispatcher,
                sessionDelegate = sessionDelegate,
                miniAacAnalytics = miniAACAnalytics
            )
            return instance!!
        }

        /**
         * Throws NullPointerException if create has not been called.
         */
        fun requireInstance() = instance!!

        /** The created instance and the parts of it that callers ask for by role. */
        val factory: AacsdkGlobalFactory get() = AacsdkGlobalFactory
        val activeInstance: AacsdkGlobal? get() = instance
        /**
         * The JvmName is needed because the getter of instance already compiles to getInstance on
         * the JVM; Java callers see this method as getRequiredInstance.
         */
        @JvmName("getRequiredInstance")
        fun getInstance(): AacsdkGlobal = requireInstance()
    }
}
