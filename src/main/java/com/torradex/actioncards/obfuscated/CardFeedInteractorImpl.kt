/*
 * Keeps a per-instance card feed in step across a local cache (cardFeedDb), an HTTP feed API and a
 * two-way socket client, and publishes changes as OperationRecord values on one replaying shared
 * flow whose records carry their destination instance id. Reads and most mutations go through the
 * cache: a change is written to the DAO first, and then the updated or re-read card list is
 * emitted. Two protocol fields are shared state. defaultApiProtocol holds the configured choice
 * and apiProtocol the current one; apiProtocol falls back to HTTP when a socket subscribe fails or
 * the socket disconnects with an error, and HTTP refreshes are skipped while a registered instance
 * is on websockets. Dismiss, snooze and submit call the API under a 20-second timeout, map the
 * ApiResult to a CardFeedEvent, remove the card from the cache on success and then re-emit the
 * cache as Queued. The nested collector applies socket updates for one instance to the cache.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.analytics.model.CardContext
import com.torradex.actioncards.analytics.model.Properties
import com.torradex.actioncards.analytics.model.SdkContext
import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.db.CardFeedDao
import com.torradex.actioncards.feed.data.db.StreamContainer
import com.torradex.actioncards.feed.data.model.AACCardEvent
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardFeed
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedEvent
import com.torradex.actioncards.feed.feature.cardfeed.CardOperationResult
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.repositories.UploadUrlResponse
import com.torradex.actioncards.sdk.AACSDK
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACSDKMissingAuthTokenException
import com.torradex.actioncards.sdk.AACStreamContainer
import com.torradex.actioncards.services.model.AACWebsocketServerCardUpdate
import com.torradex.actioncards.services.model.AACWebsocketServerCardUpdateData
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.threeten.bp.LocalDateTime

/**
 * Every method here gets its access token through getToken from AuthTokenProvider and takes the
 * user id from that token through jwtUtil.extractClaim, so cache rows are addressed by container
 * id, user id and instance id together. The dispatcher defaults to IO, and every fire-and-forget
 * CoroutineScope created in this class runs on it, including the scopes of the nested launcher
 * classes.
 */
internal class CardFeedInteractorImpl(
    private val api: FeedApi,
    private val remoteEvent: TwoWayClient,
    private val cardFeedDb: CardFeedDao,
    private val aacAnalyticsFactory: CardEventTrackerFactory,
    private val jwtUtil: JwtDecoder,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AuthTokenProvider(), CardFeedInteractor {

    /**
     * A replay of 10 lets a collector that subscribes late, such as a feed view created after
     * openWebSockets emitted the cached feed, still receive the last ten records; older ones are
     * dropped. With no extra buffer, emit suspends while a subscriber lags more than ten records
     * behind.
     */
    private val eventFlow = MutableSharedFlow<OperationRecord>(replay = 10)
    /**
     * Read-only view handed out through events, so callers can collect but cannot emit.
     */
    private val sharedEventFlow: SharedFlow<OperationRecord> = eventFlow

    /**
     * Current protocol, switched at runtime by socket success or failure. isConnected reads it,
     * and refreshCardFeed and insertCardFeed branch on it.
     */
    private var apiProtocol: AACSDK.ApiProtocol =
        AACSDK.apiProtocol
    /**
     * Configured protocol, changed only by setApiProtocol. connect restores apiProtocol from it,
     * and a successful HTTP refresh uses it to decide whether to retry sockets.
     */
    private var defaultApiProtocol: AACSDK.ApiProtocol =
        AACSDK.apiProtocol
    /**
     * Used as a set of instance ids with a live socket subscription. An id is registered only
     * after subscribe returns and is removed by unsubscribe; disconnect and any socket
     * Disconnected event clear the whole set.
     */
    private val webSocketRepository = InstanceRegistry()
    /**
     * Keyed by instance id. It launches the reconnect attempts from attachContainer and
     * refreshCardFeed, and disconnect cancels all of them.
     */
    private val webSocketReconnector = JobRegistry()
    /**
     * Starts as true, so connect and pause do nothing until openWebSockets has run at least once;
     * disconnect sets it back.
     */
    private var loggedOut = true

    /**
     * Connect to the web socket and subscribe to the stream.
     * @param aacStreamContainer : AACStreamContainer
     */
    private suspend fun openWebSockets(
        aacStreamContainer: AACStreamContainer
    ) {
        // Cleared before the protocol check, so later connect and pause calls act even when the
        // default protocol is HTTP and no subscription is made.
        loggedOut = false

        // With HTTP as the default, no subscription is made and apiProtocol and the registry are
        // left unchanged.
        if (defaultApiProtocol == AACSDK.ApiProtocol.HTTP) return
        Logger.debug("♥️ CardFeedRepository TwoWay openWebSockets container instance ${aacStreamContainer.instanceId} ${remoteEvent.status}}")
        try {


            // A missing token or a failed claim extraction throws here and lands in the catch
            // below, which switches this instance to HTTP.
            val accessToken = getToken(forceRefresh = false)
            val decodedUserId = jwtUtil.extractClaim(accessToken)
            // The cache read runs in its own scope, so the subscribe below does not wait for it
            // and any failure in it never reaches this method's catch. Emitting the cached feed as
            // Synced lets the view show stored cards before socket updates arrive. Nothing is
            // emitted when there is no cached row.
            CoroutineScope(dispatcher).launch {
                val currentCardFeed =
                    cardFeedDb.getStreamContainerBlocking(aacStreamContainer.containerId, decodedUserId, instanceId = aacStreamContainer.instanceId)

                if (currentCardFeed != null) {
                    eventFlow.emit(
                        OperationRecord(
                            result = ApiResult.DataSuccess(
                                currentCardFeed.cardFeed.cardInstances,
                                containerId = aacStreamContainer.containerId
                            ),
                            operation = SyncState.Synced,
                            destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                        )

                    )
                }
            }


            // The filter comes from cardFilters(), the socket form; refreshCardFeed sends
            // cardFiltersForHttp() instead.
            remoteEvent.subscribe(
                token = accessToken,
                containerId = aacStreamContainer.containerId,
                instanceId = aacStreamContainer.instanceId,
                filter = aacStreamContainer.cardFilters()
            )
            // These two steps run only after subscribe returns without throwing. After them,
            // refreshCardFeed skips HTTP for this instance until the registration is cleared.
            apiProtocol = AACSDK.ApiProtocol.WEBSOCKETS
            webSocketRepository.register(aacStreamContainer.instanceId)
        } catch (e: Exception) {
            Logger.debug("Error: ${e.message}")
            Logger.error(e)
            // Only the current protocol falls back. The default stays as it was, so the next
            // successful HTTP refresh tries sockets again.
            apiProtocol = AACSDK.ApiProtocol.HTTP
            // The notification goes out only when an event listener is set, and it carries an
            // empty user id on this path.
            if (AacsdkGlobal.factory.observerRegistry.eventListener != null)  notifyRevertedToHttp(aacStreamContainer, "")
            // Tells this instance's collectors that the socket path failed, marked as Synced, so
            // they do not wait on it.
            eventFlow.emit(
                OperationRecord(
                    result = ApiResult.HttpErrorResult(),
                    operation = SyncState.Synced,
                    destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                )
            )
        }
    }

    /**
     * Returns at once; the work runs on the dispatcher. When logged out it does nothing. Otherwise
     * it reconnects with the current token and only then restores apiProtocol to the default. A
     * failure is only logged and leaves apiProtocol as it was.
     */
    override fun connect() {
        /* Resume the two-way connection on app foregrounding and restore the default protocol */
        CoroutineScope(dispatcher).launch {
            try {
                if (loggedOut) {
                    Logger.debug("Logged out, so not resuming TwoWay on app foregrounding")
                    return@launch
                }
                val accessToken = getToken(forceRefresh = false)
                remoteEvent.reconnect(accessToken)
                apiProtocol = defaultApiProtocol
            } catch (e: Exception) {
                Logger.debug(e.message.toString())
            }
        }
    }

    /**
     * Read from global config on every call and sent as the siteId of every API request in this
     * class.
     */
    fun getEnvironmentId(): String {
        return AACSDKConfig.environmentId
    }

    /**
     * The flag is set first so that connect and pause calls made during teardown see the
     * logged-out state. Clearing the registry means refreshCardFeed no longer skips any instance.
     * A failure while stopping the socket collection is only logged, so disconnect never throws
     * from that step.
     */
    override suspend fun disconnect() {
        loggedOut = true
        webSocketRepository.clear()
        webSocketReconnector.cancelAll()
        try {
            remoteEvent.stopCollecting()
        } catch (e: Exception) {
            Logger.debug(e.message.toString())
        }
    }

    /**
     * Plain string equality. Socket updates are applied only when their subscription id equals the
     * instance id the collector was built for.
     */
    private fun isSameInstance(
        subscriptionId: String,
        instanceId: String
    ): Boolean {
        return subscriptionId == instanceId
    }

    /**
     * Reflects only the protocol field and not the live socket state. After a failed subscribe, or
     * after an error disconnect, it is false until connect or setApiProtocol changes the field.
     */
    override val isConnected: Boolean
        /* Returns true whenever the current protocol is websockets. */
        get() = apiProtocol == AACSDK.ApiProtocol.WEBSOCKETS

    /**
     * Add or replace a card in the cached feed.
     * @param aacStreamContainer : AACStreamContainer
     * @param card : Card
     */
    private suspend fun addOrReplaceCard(
        aacStreamContainer: AACStreamContainer,
        card: Card
    ): Boolean {
        // Returns true only when a cached feed existed and was rewritten and emitted. It returns
        // false when there is no cached row or anything in the try throws.
        try {
            val accessToken = getToken(forceRefresh = false)
            val decodedUserId = jwtUtil.extractClaim(accessToken)
            val containerFromCache = cardFeedDb.getStreamContainerBlocking(aacStreamContainer.containerId, decodedUserId, instanceId = aacStreamContainer.instanceId)
            // The let block ends in Unit, so comparing its result with null yields true exactly
            // when the cached feed was present and the block ran.
            return containerFromCache?.cardFeed?.let { containerFromCache ->
                var itemExists = false

                // Replacement keeps the list order. For a cache of [a, b], an incoming b' gives
                // [a, b'] and sets itemExists; an incoming c leaves the list as [a, b] before the
                // append below makes it [a, b, c].
                var updatedCardInstances = containerFromCache.cardInstances.map { existCard ->
                  if (existCard.instance.id == card.instance.id) {
                      itemExists = true
                      card
                  } else {
                      existCard
                  }}.toMutableList()


                // A new card goes to the end of the list.
                if (!itemExists) {
                    updatedCardInstances.add(card)
                }

                val updatedCardFeed = CardFeed(updatedCardInstances)
                // This container is built so the runtime variables can be resolved on it; only its
                // cardFeed is written below, through updateStreamContainerCardFeed.
                val streamContainer = StreamContainer(
                    containerId = aacStreamContainer.containerId,
                    cardFeed = updatedCardFeed,
                    eTag = "",
                    instanceId = aacStreamContainer.instanceId,
                    userId = decodedUserId
                )

                val runtimeVariablesHandler = aacStreamContainer.cardDidRequestRunTimeVariablesHandler
                val runtimeVariableResolutionTimeout = aacStreamContainer.runtimeVariableResolutionTimeout
                if (runtimeVariablesHandler != null) {
                    // Resolution runs before the DAO write, so whatever it sets on
                    // streamContainer.cardFeed is what gets stored.
                    streamContainer.resolveRuntimeVariables(
                        runtimeVariablesHandler,
                        runtimeVariableResolutionTimeout
                    )
                }

                cardFeedDb.updateStreamContainerCardFeed(
                    streamContainer.cardFeed,
                    streamContainerId = streamContainer.containerId,
                    instanceId = streamContainer.instanceId,
                    userId = decodedUserId
                )

                // Publishes the merged list for this instance as Blocked, straight from memory,
                // without re-reading the cache.
                eventFlow.emit(
                    OperationRecord(
                        result = ApiResult.DataSuccess(
                            updatedCardInstances, containerId = aacStreamContainer.containerId
                        ),
                        operation = Blocked(),
                        destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                    )
                )

                // Listener failures are caught on their own, so a throwing observer does not
                // change the true result once the cache has been written.
                try {
                    AacsdkGlobal.factory.observerRegistry.eventListener?.let {
                        it(
                            AACSDKObserverEvent(
                                AACEventName.CardFeedUpdated,
                                decodedUserId,
                                cardCount = updatedCardInstances.size,
                                sdkContext = SdkContext(aacStreamContainer.containerId)
                            )
                        )
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }

            }  != null
        } catch (e: Exception) {
            Logger.error(e)
        }
        return false
    }

    /**
     * getCard : Find a card by id
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param cardId String : Find a card by this id
     * @return Card: returns the card, or null
     */
    override suspend fun getCard(
        aacStreamContainer: AACStreamContainer,
        cardId: String
    ): Card? {
        // Unlike the other methods, this reads through getStreamContainerAsync. It returns null
        // when there is no cached row, when no card matches, or when the token or the read throws.
        try {
            val accessToken = getToken(forceRefresh = false)
            val decodedUserId = jwtUtil.extractClaim(accessToken)
            val containerFromCache = cardFeedDb.getStreamContainerAsync(aacStreamContainer.containerId, decodedUserId, instanceId = aacStreamContainer.instanceId)
            containerFromCache?.cardFeed?.cardInstances?.let {
                // The first card whose instance id matches wins; later duplicates are never
                // returned.
                val cardFound = containerFromCache.cardFeed.cardInstances.firstOrNull {
                    it.instance.id == cardId
                }
                return cardFound
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return null
    }

    /**
     * removeCard. Remove a card from the cached feed and publish the updated feed.
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param cardId String : id of the card to remove

     */
    override suspend fun removeCard(aacStreamContainer: AACStreamContainer, cardId: String): Boolean {
        // Returns false only when there is no cached feed or something throws. An id that is not
        // present still rewrites and emits the unchanged feed and returns true. For example, [a,
        // b, c] with b removed is stored and emitted as [a, c]; filtering also drops every
        // duplicate of that id.
        try {
            val accessToken = getToken(forceRefresh = false)
            val decodedUserId = jwtUtil.extractClaim(accessToken)
            val containerFromCache = cardFeedDb.getStreamContainerBlocking(aacStreamContainer.containerId, decodedUserId, instanceId = aacStreamContainer.instanceId)
            val currentCardFeed = containerFromCache?.cardFeed
            if (currentCardFeed == null) return false
            var updatedCardInstances = currentCardFeed.cardInstances.filter {
                it.instance.id != cardId
            }
            val updatedFeed = CardFeed(updatedCardInstances.toMutableList())
            cardFeedDb.updateStreamContainerCardFeed(updatedFeed, aacStreamContainer.containerId,
                aacStreamContainer.instanceId, decodedUserId)
            // Emitted as Blocked. The dismiss, snooze and submit paths follow this with a Queued
            // re-emission through performOperation.
            eventFlow.emit(
                OperationRecord(
                    result = ApiResult.DataSuccess(
                        updatedCardInstances, containerId = aacStreamContainer.containerId
                    ),
                    operation = Blocked(),
                    destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                )

            )
            return true
        } catch (e: Exception) {
            Logger.error(e)
        }
        return false
    }

    /**
     * Send a dismiss request for a card to the feed api.
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param card Card : card to dismiss
     *
     * @return  OperationRecord
     */
    suspend fun dismissCardRequest(
        aacStreamContainer: AACStreamContainer, card: Card
    ): OperationRecord {
        // The 20,000 ms limit covers both the token fetch and the API call. A timeout raises
        // TimeoutCancellationException, which is an Exception, so it falls through to the generic
        // catch and yields ExceptionResult.
        try {
            return withTimeout(20000) {
                val accessToken = getToken(forceRefresh = false)
                val cardResult = api.dismissCard(
                    siteId = getEnvironmentId(),
                    token = accessToken,
                    cardId = card.instance.id,
                    containerId = aacStreamContainer.containerId,
                    instanceId = aacStreamContainer.headerInstanceId
                )

                OperationRecord(
                    result = cardResult,
                    operation = Blocked(),
                    destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                )

            }
        } catch (e: AACSDKMissingAuthTokenException) {
            Logger.error(java.lang.Error("Could not dismiss card due to missing auth token: ${e.message}"))
            // A missing token gives HttpErrorResult, unlike any other failure, which gives
            // ExceptionResult below. The caller maps these to DataError and NetworkError.
            return OperationRecord(
                result = ApiResult.HttpErrorResult(),
                operation = Blocked(),
                destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
            )
        } catch (e: Exception) {
            Logger.error(java.lang.Error("Could not dismiss card with error: ${e.message}"))
        }
        return OperationRecord(
            result = ApiResult.ExceptionResult(),
            operation = Blocked(),
            destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
        )
    }

    /**
     * Attempt to dismiss a card.
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param card Card : card to dismiss
     * @param source ActionSource : where the action came from
     *
     * @return  CardFeedEvent.DismissCard?
     */
    override suspend fun dismissCard(
        aacStreamContainer: AACStreamContainer, card: Card, source: ActionSource
    ): CardFeedEvent.DismissCard? {
        // Stays null when the ApiResult is none of the three handled types, but the Queued
        // re-emission still happens.
        var cardResult: CardFeedEvent.DismissCard? = null
        val result =  dismissCardRequest(aacStreamContainer, card)
         when(val operationResult = result.result) {
            is ApiResult.DataSuccess -> {
                // The observer event carries an empty user id.
                val observerEvent =
                    AACSDKObserverEvent(
                        AACEventName.Dismissed,
                        "",
                        cardContext = CardContext(card.instance.id,  cardInstanceStatus = card.instance.status),
                        sdkContext = SdkContext(aacStreamContainer.containerId)
                    )
                // The Dismissed event is dispatched before the card is removed from the cache. The
                // boolean from removeCard is ignored, so a cache miss still reports Success.
                aacStreamContainer.dispatchCardEvent(AACCardEvent.Dismissed,observerEvent)
                removeCard(aacStreamContainer, card.instance.id)
                cardResult = CardFeedEvent.DismissCard(
                    CardOperationResult.Success(
                        card, source
                    )
                )

            }
            is ApiResult.HttpErrorResult -> {
                aacStreamContainer.dispatchCardEvent(AACCardEvent.DismissFailed)
                // API call details go to analytics only on an HTTP error, through a tracker
                // created for this container.
                operationResult.apiCallDetails?.let {
                    aacAnalyticsFactory.create(aacStreamContainer).onApiCall(it)
                }
                cardResult = CardFeedEvent.DismissCard(
                    CardOperationResult.DataError(
                        card, source
                    )
                )
            }
            is ApiResult.ExceptionResult -> {
                aacStreamContainer.dispatchCardEvent(AACCardEvent.DismissFailed)
                cardResult = CardFeedEvent.DismissCard(
                    CardOperationResult.NetworkError(
                        card, source
                    )
                )
            }
            else -> {}
        }

        // Every outcome ends by re-emitting the cached feed as Queued. On success this follows the
        // Blocked record already emitted by removeCard.
        performOperation(aacStreamContainer, SyncState.Queued)
        return cardResult
    }

    override val events: SharedFlow<OperationRecord?>
        get() = sharedEventFlow

    /**
     * Request an upload url for a card file.
     */
    override suspend fun requestUploadUrl(
        streamContainer: AACStreamContainer,
        fileName: String,
        targetBucketId: String,
        cardId: String,
        requireConversion: Boolean
    ): String {
        // Stays null unless the API returns DataSuccess inside the timeout. The method then
        // returns an empty string, so an empty string stands for every failure, timeout included.
        var resultFile: UploadUrlResponse? = null
        try {
            withTimeout(20000) {
                val accessToken = getToken(forceRefresh = false)
                val userId = jwtUtil.extractClaim(accessToken)
                val containerFromCache = cardFeedDb.getStreamContainerBlocking(streamContainer.containerId, userId, instanceId = streamContainer.instanceId)
                // The cached eTag is sent when a cached row exists; otherwise an empty eTag is
                // sent.
                val eTag = containerFromCache?.eTag ?: ""
                when (val result = api.requestUploadUrl(
                    siteId = getEnvironmentId(),
                    auth = accessToken,
                    eTag = eTag,
                    containerId = streamContainer.containerId,
                    instanceId = streamContainer.headerInstanceId,
                    fileName = fileName,
                    targetBucketId = targetBucketId,
                    cardInstanceId = cardId,
                    requireConversion = requireConversion
                )) {
                    is ApiResult.DataSuccess -> {
                        // A ClassCastException from this cast is caught by the Throwable handler
                        // and also ends in an empty string.
                        resultFile = result.data as UploadUrlResponse
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
        return resultFile?.uploadUrl ?: ""
    }

    /**
     * Sends a RequestFailed observer event with a fixed message when an event listener is set;
     * otherwise it does nothing.
     */
    private fun notifyRevertedToHttp(
        streamContainer: AACStreamContainer,
        userId: String
    ) {
        val properties = Properties(
            message = "Websocket disconnected. Reverting to http"
        )
        AacsdkGlobal.factory.observerRegistry.eventListener?.let {
            it(
                AACSDKObserverEvent(
                    AACEventName.RequestFailed,
                    userId,
                    properties,
                    sdkContext = SdkContext(streamContainer.containerId)))
        }
    }

    /**
     * refreshCardFeed
     *
     * Refresh the feed using HTTP
     * @param streamContainer AACStreamContainer : current stream
     * @param isForceUpdate Boolean
     * @param operation SyncState
     * @param isDataErrorState Boolean
     * @return Boolean
     */
    override suspend fun refreshCardFeed(
        streamContainer: AACStreamContainer,
        isForceUpdate: Boolean,
        operation: SyncState,
        isDataErrorState: Boolean
    ): Boolean {
        /* If in websockets, don't refresh unless in error state (isDataErrorState) */
        if (apiProtocol == AACSDK.ApiProtocol.WEBSOCKETS && !isDataErrorState && webSocketRepository.isRegistered(streamContainer.instanceId)) return false

        // Return values: false when skipped for a socket-registered instance, when the API result
        // is not DataSuccess, when insertCardFeed returns false, or on a cancellation that is not
        // a timeout. True on a missing token, on a timeout and on any other throwable, each after
        // emitting an error record. On success, the result of insertCardFeed is returned.
        Logger.debug("CardFeedRepository: Update requested through HTTP, for instanceId ${streamContainer.instanceId}")
        try {
            return withTimeout(20000) {
                val accessToken = getToken(forceRefresh = false)
                val userId = jwtUtil.extractClaim(accessToken)
                // A forced refresh skips the cache read, so it always sends an empty eTag. A
                // non-forced refresh sends the cached eTag, or an empty one when there is no
                // cached row.
                val containerFromCache = if (isForceUpdate) null else cardFeedDb.getStreamContainerBlocking(streamContainer.containerId, userId, instanceId =
                streamContainer.instanceId)
                val eTag = (if (isForceUpdate || containerFromCache == null) {
                    ""
                } else {
                    containerFromCache.eTag
                })


                val streamFromApi =  when (val result = api.feed(
                    siteId = getEnvironmentId(),
                    auth = accessToken,
                    eTag = eTag,
                    containerId = streamContainer.containerId,
                    instanceId = streamContainer.headerInstanceId,
                    filter = streamContainer.cardFiltersForHttp()
                )) {
                    is ApiResult.DataSuccess -> {
                        // The fetched container is stamped with the local instance id so that
                        // insertCardFeed stores it under this view's row.
                        val fetchedContainer = result.data as StreamContainer
                        fetchedContainer.instanceId = streamContainer.instanceId
                        fetchedContainer
                    }
                    else -> {
                        // Non-success results are forwarded unchanged to this instance's
                        // collectors, with the caller's operation.
                        eventFlow.emit(
                            OperationRecord(
                                result = result,
                                operation = operation,
                                destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                                )
                        )
                        null
                    }
                }
                // Returning false from the timeout block makes the whole method return false.
                if (streamFromApi == null) return@withTimeout false

                /* Websockets are the default protocol, so try to reconnect them for this instance */
                if (defaultApiProtocol == AACSDK.ApiProtocol.WEBSOCKETS) {
                    Logger.debug("AACSDKResult.Success CardFeed response, trying to reconnect websockets for instance: ${streamContainer.instanceId}")
                    webSocketReconnector.launch(streamContainer.instanceId) {
                        // openWebSockets runs in a fresh scope, so it is not bounded by this
                        // 20-second timeout and may run alongside insertCardFeed below.
                        CoroutineScope(dispatcher).launch { openWebSockets(streamContainer) }
                    }
                }

                insertCardFeed(streamContainer, streamFromApi, operation, isForceUpdate)
            }
        } catch (e: AACSDKMissingAuthTokenException) {
            // A missing token is reported as HttpErrorResult with the caller's operation, and the
            // method returns true.
            eventFlow.emit(
                OperationRecord(
                    result = ApiResult.HttpErrorResult(),
                    operation = operation,
                    destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                )
            )
            Logger.error(e)
            return true
        } catch (e: TimeoutCancellationException) {
            // This handler must come before the CancellationException handler, because
            // TimeoutCancellationException is a subclass and would otherwise be caught there and
            // return false with no emission.
            eventFlow.emit(
                OperationRecord(
                    result = ApiResult.ExceptionResult(),
                    operation = operation,
                    destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                )
            )
            Logger.error(e)
            return true
        } catch (e: CancellationException) {
            // Any other cancellation returns false without emitting, so no error record reaches
            // collectors.
            Logger.error(e)
            return false
        } catch (e: Throwable) {
            // In the data-error state the failure is reported as HttpErrorResult; otherwise it is
            // reported as ExceptionResult. An Exception thrown by insertCardFeed also lands here.
            if (isDataErrorState) {
                eventFlow.emit(
                    OperationRecord(
                        result = ApiResult.HttpErrorResult(),
                        operation = operation,
                        destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                        )
                )
            } else {
                eventFlow.emit(
                    OperationRecord(
                        result = ApiResult.ExceptionResult(),
                        operation = operation,
                        destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                        )
                )
            }
            Logger.error(e)
        }
        // Reached only after the general Throwable branch.
        return true
    }

    /**
     * Insert the updated card feed to the database
     * @param aacStreamContainer : AACStreamContainer
     * @param updatedContainer : StreamContainer
     * @param operation : SyncState
     * @param forceUpdate : Boolean
     */
    private suspend fun insertCardFeed(aacStreamContainer: AACStreamContainer, updatedContainer: StreamContainer, operation: SyncState, forceUpdate: Boolean): Boolean {
        /* If the card was not updated, but it is force, publish the update */
        var updated = true
        // Returns true when the feed was published. It returns false when an HTTP result matched
        // the cache and forceUpdate was false; the data is still stored in that case. It also
        // returns false when an Error is caught.
        try {
            val accessToken = getToken(forceRefresh = false)
            val userId = jwtUtil.extractClaim(accessToken)
            // On HTTP, an unchanged feed is only published when forced
            if (apiProtocol == AACSDK.ApiProtocol.HTTP) {
                val containerFromCache = cardFeedDb.getStreamContainerBlocking(aacStreamContainer.containerId, userId, instanceId = aacStreamContainer.instanceId)
                val streamToCache = containerFromCache?.cardFeed
                // With no cached row the comparison gives null, which is not true, so updated
                // stays true. When the cards match and forceUpdate is false, updated becomes
                // false.
                if (streamToCache?.equalCards(updatedContainer.cardFeed) == true) {
                    Logger.debug("CardFeed the same: update=$forceUpdate")
                    updated = forceUpdate
                }
            }

            // Runtime variables are resolved before insertion, so both the stored row and the
            // re-read published from it hold resolved values.
            val runtimeVariablesHandler = aacStreamContainer.cardDidRequestRunTimeVariablesHandler
            val runtimeVariableResolutionTimeout = aacStreamContainer.runtimeVariableResolutionTimeout
            if (runtimeVariablesHandler != null) {
                updatedContainer.resolveRuntimeVariables(
                    runtimeVariablesHandler,
                    runtimeVariableResolutionTimeout
                )
            }

            Logger.debug("♥️ CardFeedRepository insertStream: ${updatedContainer.instanceId}")

            // The insert happens even when the cards are unchanged, so a new eTag from the
            // response is kept.
            cardFeedDb.insertStreamContainer(updatedContainer)

            // Publishing re-reads the cache, so collectors see exactly what was stored, under the
            // caller's operation.
            if (updated) performOperation(aacStreamContainer, operation)
            return updated
        } catch (e: Error) {
            Logger.error(e)
            return false
        }
    }

    /**
     * Fetch new card feed from the local source.
     *
     * @param aacStreamContainer : AACStreamContainer
     * @param operation : SyncState
     */
    override suspend fun performOperation(aacStreamContainer: AACStreamContainer, operation: SyncState)  {
        // Emits the cached cards under the given operation, or nothing when there is no cached
        // row. Any failure is reported as HttpErrorResult marked Synced, whatever operation was
        // passed.
        try {
            val accessToken = getToken(forceRefresh = false)
            val decodedUserId = jwtUtil.extractClaim(accessToken)
            val containerFromCache = cardFeedDb.getStreamContainerBlocking(aacStreamContainer.containerId, decodedUserId,
                instanceId = aacStreamContainer.instanceId)
            Logger.debug("Refreshing card feed for instanceId: ${aacStreamContainer.instanceId} from local storage, feed is ${if (containerFromCache != null) "not null, ${containerFromCache.cardFeed.cardInstances.size} cards" else "null"}")

            if (containerFromCache != null) {
                eventFlow.emit(
                    OperationRecord(
                        result = ApiResult.DataSuccess(
                            containerFromCache.cardFeed.cardInstances,
                            containerId = aacStreamContainer.containerId
                        ),
                        operation = operation,
                        destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                        )
                )
            }
        } catch (e: Exception) {
            Logger.debug("Error: ${e.message}")
            Logger.error(e)
            eventFlow.emit(
                OperationRecord(
                    result = ApiResult.HttpErrorResult(),
                    operation = SyncState.Synced,
                    destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                )
            )
        }
    }

    /**
     * Replace the current card feed
     *
     * @param aacStreamContainer : AACStreamContainer
     * @param change : AACWebsocketServerCardUpdateData.ReplaceFeed
     * @param userId : String
     */
    private suspend fun replaceCardFeed(aacStreamContainer: AACStreamContainer, change: AACWebsocketServerCardUpdateData.ReplaceFeed, userId: String) {
        // A socket ReplaceFeed is stored with an empty eTag. On websockets the equality check in
        // insertCardFeed is skipped, so the new feed is always published as Synced even though
        // forceUpdate is false.
        val transformedStream = StreamContainer(
            containerId = aacStreamContainer.containerId,
            cardFeed = change.cardInstances.toCardFeed(),
            eTag = "",
            instanceId = aacStreamContainer.instanceId, userId = userId)

        insertCardFeed(
            aacStreamContainer = aacStreamContainer,
            updatedContainer = transformedStream,
            operation = SyncState.Synced,
            forceUpdate = false
        )
    }

    override fun setRefreshToken(refreshToken: String) {
        // The refresh token goes only to the socket client.
        remoteEvent.refreshToken(token = refreshToken)
    }

    /**
     * Resolve the runtime variables of the cached stream container and store it again.
     * @param streamContainer AACStreamContainer : stream container
     */
    override suspend fun initializeFeed(streamContainer: AACStreamContainer) {
        // Does nothing when no cached row exists. Otherwise it resolves runtime variables on the
        // stored container and writes the whole container back. A timeout or any other failure is
        // only logged.
        try {
            withTimeout(20000) {
                val accessToken = getToken(forceRefresh = false)
                val userId = jwtUtil.extractClaim(accessToken)
                val containerFromCache =  cardFeedDb.getStreamContainerBlocking(streamContainer.containerId, userId, instanceId =
                streamContainer.instanceId)
                containerFromCache?.let { streamFromDb ->

                    val runtimeVariablesHandler = streamContainer.cardDidRequestRunTimeVariablesHandler
                    val runtimeVariableResolutionTimeout = streamContainer.runtimeVariableResolutionTimeout
                    if (runtimeVariablesHandler != null) {
                        streamFromDb.resolveRuntimeVariables(
                            runtimeVariablesHandler,
                            runtimeVariableResolutionTimeout
                        )
                    }

                    cardFeedDb.insertStreamContainer(streamFromDb)
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    /**
     * handleCardResponse
     *
     * Handle the data submitted to the card and send to the feed api.
     * @param aacStreamContainer : AACStreamContainer
     * @param response : CardResponse
     *
     * @return OperationRecord
     */
    override suspend fun handleCardResponse(aacStreamContainer: AACStreamContainer, response: CardResponse): OperationRecord {
        // Follows the same pattern as dismissCardRequest: a 20-second limit over the token and the
        // call; a missing token gives HttpErrorResult; every other failure, timeout included,
        // gives ExceptionResult.
        try {
            return withTimeout(20000) {
                val accessToken = getToken(forceRefresh = false)
                // The body sent is the response's responseFormat.
                val cardResult = api.saveCardResponse(
                    siteId = getEnvironmentId(),
                    token = accessToken,
                    response = response.responseFormat,
                    containerId = aacStreamContainer.containerId,
                    instanceId = aacStreamContainer.headerInstanceId
                )
                OperationRecord(
                    result = cardResult,
                    operation = Blocked(),
                    destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
                )
            }
        } catch (e: AACSDKMissingAuthTokenException) {
            Logger.error(java.lang.Error("Could not send card response due to missing auth token: ${e.message}"))
            return OperationRecord(
                result = ApiResult.HttpErrorResult(),
                operation = Blocked(),
                destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
            )
        } catch (e: Exception) {
            Logger.error(java.lang.Error("Could not send card response with error: ${e.message}"))
        }

        return OperationRecord(
            result = ApiResult.ExceptionResult(),
            operation = Blocked(),
            destination = ContainerSelector.InstanceIdSelector(aacStreamContainer.instanceId)
        )
    }

    /**
     * Handle the data submitted to the card and send to the feed api.
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param card Card : current card
     * @param response CardResponse : response data
     * @param postSubmissionUrl String? : submission url
     * @param actionPayload Map<String, Any?>?
     * @return Pair<CardFeedEvent.SendCardResponse?, Boolean>
     */
    override suspend fun sendCardResponseComplete(
        aacStreamContainer: AACStreamContainer,
        card: Card,
        response: CardResponse,
        postSubmissionUrl: String?,
        actionPayload: Map<String, Any>?
    ): Pair<CardFeedEvent.SendCardResponse?, Boolean> {
        // success becomes true only for DataSuccess. For any other result the Boolean is false,
        // and cardResult is null when the result is none of the three handled types.
        var cardResult: CardFeedEvent.SendCardResponse? = null
        var success = false

        val serverUpdate = handleCardResponse( aacStreamContainer, response)

        when (val operationResult = serverUpdate.result) {
            is ApiResult.DataSuccess -> {
                success = true

                val context = CardContext (
                    cardInstanceId = card.instance.id,
                    cardInstanceStatus = card.instance.status

                )
                val sdkContext = SdkContext (
                    containerId = aacStreamContainer.containerId
                )

                val props = Properties (
                    payload = response.responseValues
                )

                val observerEvent =
                    AACSDKObserverEvent(
                        AACEventName.Submitted,
                        "",
                        props,
                        cardContext = context,
                        sdkContext = sdkContext
                    )
                // As with dismiss, the Submitted event is dispatched before the card is removed,
                // and removeCard's result is ignored.
                aacStreamContainer.dispatchCardEvent(AACCardEvent.Submitted, observerEvent)
                removeCard(aacStreamContainer, card.instance.id)

                // The action source is always cardButton on this path; the method takes no source
                // parameter.
                val result = CardOperationResult.Success(card, ActionSource.cardButton)
                cardResult = CardFeedEvent.SendCardResponse(
                    card =  card,
                    result = result,
                    response = response,
                    postSubmissionUrl = postSubmissionUrl,
                    actionPayload = actionPayload
                )
            }

            is ApiResult.HttpErrorResult -> {
                operationResult.apiCallDetails?.let {
                    aacAnalyticsFactory.create(aacStreamContainer).onApiCall(it)
                }
                aacStreamContainer.dispatchCardEvent(AACCardEvent.SubmitFailed)
                val result = CardOperationResult.DataError(card, ActionSource.cardButton)
                cardResult = CardFeedEvent.SendCardResponse(
                    card =  card,
                    result = result,
                    response = response,
                    postSubmissionUrl = postSubmissionUrl,
                    actionPayload = actionPayload
                )
            }
            is ApiResult.ExceptionResult -> {
                aacStreamContainer.dispatchCardEvent(AACCardEvent.SubmitFailed)
                val result = CardOperationResult.NetworkError(card, ActionSource.cardButton)
                cardResult = CardFeedEvent.SendCardResponse(
                    card =  card,
                    result = result,
                    response = response,
                    postSubmissionUrl = postSubmissionUrl,
                    actionPayload = actionPayload
                )
            }
            else -> {}
        }

        // Every outcome ends by re-emitting the cached feed as Queued, after removeCard's Blocked
        // record on success.
        performOperation(aacStreamContainer, SyncState.Queued)
        return Pair(cardResult, success)
    }

    override fun setApiProtocol(value: AACSDK.ApiProtocol) {
        // Sets both the default and the current protocol. It opens and closes nothing itself;
        // sockets are attempted only later, by attachContainer or by a successful HTTP refresh.
        defaultApiProtocol = value
        apiProtocol = value
    }

    /**
     * Send a snooze request for a card to the feed api.
     * @param streamContainer AACStreamContainer
     * @param card Card
     * @param snoozeInterval String : ISO-8601 duration
     *
     * @return OperationRecord
     */
    suspend fun snoozeRequest(
        streamContainer: AACStreamContainer,
        card: Card, snoozeInterval: String
    ): OperationRecord {
        try {
            return withTimeout(20000) {
                // Same contract as dismissCardRequest: a missing token gives HttpErrorResult, and
                // any other failure, including the 20-second timeout, gives ExceptionResult.
                val accessToken = getToken(false)
                val cardResult = api.snoozeCard(
                    siteId = getEnvironmentId(),
                    token = accessToken,
                    cardId = card.instance.id,
                    interval = snoozeInterval,
                    containerId = streamContainer.containerId,
                    instanceId = streamContainer.headerInstanceId
                )

                OperationRecord(
                    result = cardResult,
                    operation = Blocked(),
                    destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
                )

            }
        } catch (e: AACSDKMissingAuthTokenException) {
            Logger.error(java.lang.Error("Could not snooze card due to missing auth token: ${e.message}"))
            return OperationRecord(
                result = ApiResult.HttpErrorResult(),
                operation = Blocked(),
                destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
            )
        } catch (e: Exception) {
            Logger.error(java.lang.Error("Could not snooze card with error: ${e.message}"))
        }
        return OperationRecord(
            result = ApiResult.ExceptionResult(),
            operation = Blocked(),
            destination = ContainerSelector.InstanceIdSelector(streamContainer.instanceId)
        )
    }

    /**
     * Attempt to snooze a card.
     *
     * @param aacStreamContainer AACStreamContainer : current stream
     * @param card Card : card to snooze
     * @param source ActionSource : where the action came from
     * @param snoozeIntervalSeconds Long : snooze duration in seconds
     *
     * @return  CardFeedEvent.SnoozeCard?
     */
    override suspend fun snoozeCard(
        aacStreamContainer: AACStreamContainer,
        card: Card,
        source: ActionSource,
        snoozeIntervalSeconds: Long
    ): CardFeedEvent.SnoozeCard? {
        var cardResult: CardFeedEvent.SnoozeCard? = null

        // The interval is sent as an ISO-8601 duration in seconds: 3600 becomes "PT3600S".
        val snoozeResult = snoozeRequest(aacStreamContainer, card, "PT${snoozeIntervalSeconds}S")
        // The unsnooze time is computed on the device in local time after the request returns, not
        // taken from the server. For 3600 seconds it is the current local time plus one hour.
        val snoozeUntil = LocalDateTime.now().plusSeconds(snoozeIntervalSeconds)

        when (val operationResult = snoozeResult.result) {
            is ApiResult.DataSuccess -> {
                // A successful request whose data is false is treated as a data error, so the card
                // stays in the cache.
                if (operationResult.data as Boolean) {
                    val context = CardContext (
                        cardInstanceId = card.instance.id,
                        cardInstanceStatus = card.instance.status
                    )
                    val sdkContext = SdkContext (
                        containerId = aacStreamContainer.containerId
                    )
                    // The payload carries the LocalDateTime itself and its ISO-8601 text from
                    // toString.
                    val props = Properties (
                        payload = mapOf(
                            "unsnooze" to snoozeUntil,
                            "unsnoozeISO8601" to snoozeUntil.toString()
                        )
                    )
                    val observerEvent =
                        AACSDKObserverEvent(
                            AACEventName.Snoozed,
                            "",
                            props,
                            cardContext = context,
                            sdkContext = sdkContext
                        )
                    aacStreamContainer.dispatchCardEvent(AACCardEvent.Snoozed, observerEvent)
                    removeCard(aacStreamContainer, card.instance.id)

                    cardResult = CardFeedEvent.SnoozeCard(
                        CardOperationResult.Success(card, source, snoozeUntil)
                    )
                } else {
                    aacStreamContainer.dispatchCardEvent(AACCardEvent.SnoozeFailed)

                    cardResult = CardFeedEvent.SnoozeCard(
                        CardOperationResult.DataError(card, source, snoozeUntil)
                    )
                }
            }
            is ApiResult.HttpErrorResult -> {
                operationResult.apiCallDetails?.let {
                    aacAnalyticsFactory.create(aacStreamContainer).onApiCall(it)
                }
                aacStreamContainer.dispatchCardEvent(AACCardEvent.SnoozeFailed)

                cardResult = CardFeedEvent.SnoozeCard(
                    CardOperationResult.DataError(card, source, snoozeUntil)
                )
            }
            is ApiResult.ExceptionResult -> {
                aacStreamContainer.dispatchCardEvent(AACCardEvent.SnoozeFailed)
                cardResult = CardFeedEvent.SnoozeCard(
                    CardOperationResult.NetworkError(card, source, snoozeUntil)
                )
            }
            else -> {}
        }
        // The cache is re-emitted as Queued on every path, including the else branch where
        // cardResult stays null.
        performOperation(aacStreamContainer, SyncState.Queued)
        return cardResult
    }

    override fun attachContainer(aacStreamContainer: AACStreamContainer) {
        // An instance already registered from an earlier subscribe is skipped. Otherwise a
        // connection attempt is launched through the reconnect registry under this instance id.
        if (webSocketRepository.isRegistered(aacStreamContainer.instanceId)) return
        CoroutineScope(dispatcher).launch {
            webSocketReconnector.launch(aacStreamContainer.instanceId) {
                // openWebSockets runs in a fresh scope, so it is not a child of the coroutine that
                // runs this block.
                CoroutineScope(dispatcher).launch { openWebSockets(aacStreamContainer) }
            }
        }
    }

    /**
     * Stop listening for an instance and delete its cached stream container.
     * @param containerId : String
     * @param instanceId : String
     */
    override fun unsubscribe(containerId: String, instanceId: String) {
        // The two launches are independent, so unregistering and deleting the cached row happen in
        // no fixed order, and the method returns before either finishes.
        CoroutineScope(dispatcher).launch {
            webSocketRepository.unregister(instanceId)
            remoteEvent.unsubscribeInstance(instanceId)
        }
        CoroutineScope(dispatcher).launch {
            cardFeedDb.deleteStreamContainer(instanceId)
        }
    }

    override suspend fun uploadFile(
        url: String,
        file: File,
        destinationFileName: String
    ): String {
        // This returns the upload result string, or "Failed" on a non-success result, a timeout or
        // any other throwable.
        var resultDoc = "Failed"
        try {
            withTimeout(20000) {
                when (val result = api.uploadFile(
                    url,
                    file,
                    destinationFileName
                )) {
                    is ApiResult.DataSuccess -> {
                        // A failed cast or a timeout is caught below and leaves the result at
                        // "Failed".
                        resultDoc = result.data as String
                    }
                    else -> {
                        resultDoc = "Failed"
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }

        return resultDoc
    }

    override fun pause() {
        // The logged-out check runs on the caller's thread before anything is launched. A failure
        // in the socket client's pause is only logged.
        if (loggedOut) {
            Logger.debug("Logged out, so not pausing TwoWay on app backgrounding")
            return
        }
        CoroutineScope(dispatcher).launch {
            try {
                remoteEvent.pause()
            } catch (e: Exception) {
                Logger.debug(e.message.toString())
            }
        }
    }


    /**
     * Each invocation starts a new coroutine in a fresh scope on the repository's dispatcher, runs
     * initializeFeed for the bound container in it, and returns its Job.
     */
    class StartReconnectLauncher(private val repository: CardFeedInteractorImpl, private val container: AACStreamContainer) {
        suspend operator fun invoke(): Job {
            return CoroutineScope(
                repository.dispatcher
            ).launch {
                run()
            }
        }

        private suspend fun run() {
            repository.initializeFeed(container)
        }
    }

    /**
     * Behaves exactly like StartReconnectLauncher: a fresh scope on the repository's dispatcher,
     * running initializeFeed for the bound container.
     */
    class RestartReconnectLauncher(private val repository: CardFeedInteractorImpl, private val container: AACStreamContainer) {
        suspend operator fun invoke(): Job {
            return CoroutineScope(
                repository.dispatcher
            ).launch {
                run()
            }
        }
        private suspend fun run() {
            repository.initializeFeed(container)
        }
    }

    /**
     * Binds one container and one user id to the socket event stream. Every event that stream
     * yields is handed to a collector for that instance.
     */
    class ObserveTwoWaysLambda(
        private val repository: CardFeedInteractorImpl,
        private val container: AACStreamContainer,
        private val userId: String
    ) {

        suspend fun invoke(scope: CoroutineScope) {
            // collect suspends until the flow completes or the calling coroutine is cancelled.
            repository.remoteEvent.events.collect(TwoWaysEventCollector(repository, container, userId, scope))
        }

        /**
         * innerScoped is the scope this collector cancels on an error disconnect, or when its own
         * instance is unsubscribed.
         */
        class TwoWaysEventCollector(
            private val repository: CardFeedInteractorImpl,
            private val container: AACStreamContainer,
            private val userId: String,
            private val innerScoped: CoroutineScope
        ): FlowCollector<SocketState> {
            override suspend fun emit(value: SocketState) {
                // Each event is handled inside its own try, so an exception is logged and the next
                // event is still processed.
                try {
                    when (value) {
                        is SocketState.Disconnected -> {

                            // Any disconnect clears the registrations of every instance, not only
                            // this one, so refreshCardFeed stops skipping them.
                            repository.webSocketRepository.clear()
                            Logger.debug("♥️ CardFeedRepository TwoWay Disconnected")

                            // Only a disconnect with an error reverts to HTTP. A clean disconnect
                            // leaves apiProtocol unchanged.
                            if (value.error) {
                                Logger.debug("♥️ CardFeedRepository TwoWay Disconnected WITH ERROR")
                                repository.apiProtocol = AACSDK.ApiProtocol.HTTP
                                // A protocol listener must be present for the notification to be
                                // attempted, and notifyRevertedToHttp additionally needs an event
                                // listener.
                                ActionCardsFacade.factory
                                    .getConfig().getProtocolListener()?.let {
                                        repository.notifyRevertedToHttp(container, userId)
                                    }
                                // With apiProtocol now HTTP and the registry cleared, this refresh
                                // is not skipped and reloads the feed over HTTP as Synced. The
                                // scope is cancelled only after the refresh returns.
                                repository.refreshCardFeed(
                                    container,
                                    false,
                                    SyncState.Synced,
                                )
                                innerScoped.cancel()

                            }

                        }

                        is SocketState.Success -> {
                            // Updates in a batch are applied in order, one suspend call at a time.
                            // Each update is applied only when its subscription id matches this
                            // collector's instance.
                            Logger.debug("♥️ TwoWays: ${value.update.size} items - instanceId: ${container.instanceId}")
                            value.update.forEach { update ->
                                Logger.debug("Change = $update")

                                when (update) {
                                    is AACWebsocketServerCardUpdate.UpdateCard -> {
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.instanceId
                                            )
                                        ) {
                                            repository.addOrReplaceCard(container, update.data.cardInstance)
                                        }
                                    }
                                    is AACWebsocketServerCardUpdate.RemoveCard -> {
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.instanceId
                                            )
                                        ) {
                                            repository.removeCard(
                                                container,
                                                update.data.cardInstanceId
                                            )
                                        }
                                    }
                                    is AACWebsocketServerCardUpdate.ReplaceFeed -> {
                                        if (repository.isSameInstance(
                                                update.data.subscriptionId,
                                                container.instanceId
                                            )
                                        ) {
                                            repository.replaceCardFeed(
                                                container,
                                                update.data,
                                                userId
                                            )
                                        }

                                    }

                                    else -> {}

                                }
                            }
                        }

                        is SocketState.Unsubscribed -> {
                            // Unsubscribe events for other instances are ignored by this
                            // collector.
                            if (value.instanceId == container.instanceId) {
                                Logger.debug("♥️ TwoWays Unsubscribe ${value.instanceId}")

                                innerScoped.cancel()
                            }
                        }

                        SocketState.Reauthenticated -> {
                            Logger.debug("♥️ REAUTH sending result up the chain")
                            // Reauthenticated reports an empty failure to the event flow, addressed to this
                            // container's instance.
                            repository.eventFlow.emit(
                                OperationRecord(
                                    ApiResult.EmptyFailure,
                                    SyncState.Synced,
                                    ContainerSelector.InstanceIdSelector(container.instanceId)
                                )
                            )
                        }

                        SocketState.TokenExpired -> {
                            // TokenExpired requests a token again.
                            Logger.debug("♥️ TwoWays token expiry reauth")
                            // The token is force-refreshed and the returned value is discarded.
                            repository.getToken(true)
                        }

                        is SocketState.EventsProcessed -> {
                            Logger.debug("♥️ TwoWays Events processed")
                            // The processed event ids are reported as EventIdsFailure, marked
                            // Synced, to this container's instance.
                            repository.eventFlow.emit(
                                OperationRecord(
                                    ApiResult.EventIdsFailure(value.data.eventIds),
                                    SyncState.Synced,
                                    ContainerSelector.InstanceIdSelector(container.instanceId)
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Logger.error(ex)
                }
            }
        }
    }
}
