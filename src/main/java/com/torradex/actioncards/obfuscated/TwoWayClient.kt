package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.feed.feature.filter.AACCardListFilter
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKInvalidApiHostException
import com.torradex.actioncards.services.model.AACWebSocketClientAnalyticsBody
import com.torradex.actioncards.services.model.AACWebsocketClientMessage
import com.torradex.actioncards.services.model.AACWebsocketClientSubscription
import com.torradex.actioncards.services.model.AACWebsocketClientSubscriptionBody
import com.torradex.actioncards.services.model.AACWebsocketClientUnsubscribeBody
import com.torradex.actioncards.services.model.AACWebsocketServerMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.ByteString

/**
 * Manages the two-way websocket connection: subscriptions, authentication and analytics.
 */
class TwoWayClient(
    private val twoWayFactoryProvider: KoinWebSocketModule,
    private val normalDispatcher: CoroutineDispatcher,
    private val limitedDispatcher: CoroutineDispatcher
) {
    private var socket: WebSocketConnection? = null
    private var errorCount = 0
    private var lastRefreshTime: Long = 0
    private var authRetryCount = 0
    private var collectJob: Job? = null
    private val repository = EventQueue()

    var token = ""
    var status = ConnectionState.DISCONNECTED

    /**
     * SharedFlow for WebSocket events.
     */
    private val eventsFlow = MutableSharedFlow<SocketState>()

    /**
     * Public event flow.
     */
    val events: SharedFlow<SocketState> = eventsFlow

    /**
     * Used to make sure we only have a single coroutine in charge of creating [socket]
     * to avoid race conditions.
     */
    private val stateMutex = Mutex()

    /**
     * Used to make sure we only have a single coroutine in charge of modifying [collectJob] to avoid
     * race conditions.
     */
    private val collectMutex = Mutex()


    /**
     * Analytics messages that could not be sent yet; they are sent once TwoWay authenticates.
     */
    val analyticsQueue = mutableListOf<String>()

    private suspend fun authenticate() {
        withContext(limitedDispatcher) {
            // Queued analytics go out before the Auth or Subscribe message.
            flushAnalyticsQueue()
            if (status == ConnectionState.AUTHENTICATED) {
                subscribeCardUpdates()
            } else {
                // If serialisation returns null, an empty string is sent.
                socket?.send(
                    AACWebsocketClientMessage.Auth(
                        token
                    ).toJsonString().orEmpty()
                )
                // errorCount is kept until AuthSuccess, so a server that closes with 1011 before
                // authenticating stops the retries after three.
                authRetryCount = 0
            }
        }
    }

    private fun onInitialized() {
        Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f\ufe0f TwoWay AACSDKRemoteEvent onInitialized")
    }

    private fun onDisconnected() {
        status = ConnectionState.DISCONNECTED
        Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f TwoWay AACSDKRemoteEvent onDisconnected")
        emitEvent(SocketState.Disconnected(false))
    }

    private suspend fun onClosing(code: Int) {
        // Status becomes DISCONNECTED first, so authenticate below sends an Auth message rather
        // than a subscription.
        status = ConnectionState.DISCONNECTED
        Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f TwoWay AACSDKRemoteEvent onClosing $code", "Closing connection event by WebSockets")
        when (code) {
            1103 -> emitEvent(SocketState.Disconnected())
            1011 -> {
                errorCount++
                if (errorCount == 3) {
                    emitEvent(SocketState.Disconnected())
                    resetErrorCounters()
                } else {
                    // Drop the current socket before authenticating again.
                    this.socket = null
                    // A new socket and collector replace this one; the new collector sends Auth
                    // when the new socket opens.
                    if (initiateSocketConnection()) {
                        startCollecting()
                    }
                }
                return
            }
        }
    }

    private fun onError() {
        // While paused the status and queue are left untouched, so reconnect can restore the
        // in-flight instances.
        if (status == ConnectionState.PAUSED) return
        status = ConnectionState.DISCONNECTED
        // onError is not suspending, so clearing runs in its own coroutine and is not awaited
        // before Disconnected is emitted.
        CoroutineScope(limitedDispatcher).launch {
            repository.clearQueued()
        }
        Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f TwoWay AACSDKRemoteEvent onError")
        emitEvent(SocketState.Disconnected())
    }

    private fun onByteMessageReceived(message: ByteString) {
        Logger.debug(
            "\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay AACSDKRemoteEvent",
            "Byte Message received by WebSockets",
            message.toString()
        )
    }

    private fun onUpdatesReceived(data: AACWebsocketServerMessage.UpdateCards) {
        // A message with null data or updates emits nothing.
        data.data?.updates?.let {
            emitEvent(SocketState.Success(it))
        }
    }

    private fun onEventsProcessed(data: AACWebsocketServerMessage.EventsProcessed) {
        Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay event-processed")
        emitEvent(SocketState.EventsProcessed(data.data))
    }

    /**
     * Creates the socket if there is none yet.
     */
    private suspend fun initiateSocketConnection(): Boolean = withContext(limitedDispatcher) {
        // Serialises creation, so concurrent subscribe calls create at most one socket.
        stateMutex.withLock {
            // Check if socket is already initialized
            if (socket != null) {
                return@withLock true
            }

            // Try to initialize socket
            socket = try {
                twoWayFactoryProvider.createWebSocketUrlFactory().buildClient()
            } catch (e: Exception) {
                // If it fails, start the failure process
                Logger.error(AACSDKInvalidApiHostException(e))
                // Emitted inline rather than via emitEvent, so the failure is delivered before
                // false is returned.
                eventsFlow.emit(SocketState.Disconnected(true))
                // socket stays null, so the next subscribe tries to create it again.
                socket = null
                return@withLock false
            }

            //We return true if the socket was initialized, and false if not.
            //The return value is used on the subscribe function to decide whether to call the main logic.
            return@withLock true
        }
    }


    /**
     * This is the main logic that TwoWay uses to handle all the different scenarios
     * of being connected and receiving messages. This is the main event loop for
     * of any and all communication with the Two Way socket connection.
     */
    private suspend fun startCollecting() {
        collectMutex.withLock {
            // Only one collector may run. A leftover job would handle every socket event twice.
            collectJob?.cancel()
            collectJob = CoroutineScope(limitedDispatcher).launch {
                // Reads socket when the job starts. If socket is null the job ends at once without
                // collecting.
                socket?.events?.collect {
                    Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay ($socket) New Value $it")
                    when (it) {
                        is WebSocketMessage.InitializedMessage -> onInitialized()
                        is WebSocketMessage.OpenedMessage -> authenticate()
                        is WebSocketMessage.Closing -> onClosing(it.code)
                        is WebSocketMessage.ClosedMessage -> onDisconnected()
                        is WebSocketMessage.FailureMessage -> onError()
                        is WebSocketMessage.StringMessage -> handleTextMessage(it.message)
                        is WebSocketMessage.ByteMessage -> onByteMessageReceived(it.message)
                        is WebSocketMessage.PingMessage, is WebSocketMessage.PongMessage -> {}
                    }
                }
            }
        }
    }

    /**
     * Sends a subscription request to the websocket.
     */
    private suspend fun subscribeCardUpdates() {
        withContext(limitedDispatcher) {
            // Get the instances to subscribe to
            val readyInstances: List<StreamInstanceIds> = repository.requeueReady()
            if (readyInstances.isEmpty()) {
                Logger.debug("TwoWay subscribeCardUpdates, no instances to subscribe")
                return@withContext
            }

            // Map the object to Api object
            val subscription = readyInstances.map {
                AACWebsocketClientSubscription(
                    it.containerId,
                    it.instanceId,
                    it.filter?.let { f -> CardFilter(f) }
                )
            }

            // Send the object to the websocket
            AACWebsocketClientMessage
                .Subscribe(AACWebsocketClientSubscriptionBody(subscription))
                .also { socket?.send(it.toJsonString().orEmpty()) }
        }
    }

    /**
     * Sends an unsubscription request to the websocket.
     */
    suspend fun unsubscribe() = withContext(limitedDispatcher) {
        val queueItems = repository.takeAllEventIds()
        Logger.debug(
            "\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.unsubscribe called. Items ${queueItems.size} Elems: $queueItems",
            "Unsubscription sent by WebSockets"
        )

        // The Unsubscribe message must be sent before stopCollecting closes the socket and socket
        // is cleared.
        AACWebsocketClientMessage.Unsubscribe(
            AACWebsocketClientUnsubscribeBody(queueItems)
        ).also { socket?.send(it.toJsonString().orEmpty()) }

        status = ConnectionState.DISCONNECTED
        resetErrorCounters()
        stopCollecting()
        socket = null
        token = ""
        // Resetting to 0 means the first refresh after the next subscribe is never throttled.
        lastRefreshTime = 0
        eventsFlow.emit(SocketState.Disconnected(false))
    }

    /**
     * Stop collecting updates from Websocket Instance
     */
    suspend fun stopCollecting() {
        // The socket is closed outside collectMutex. Only the job cancellation is guarded.
        socket?.close()
        collectMutex.withLock {
            collectJob?.cancel()
        }
    }

    /**
     *
     * Moves all items from the queue to in-flight and sends an unsubscription request.
     * Akin to unsubscription, but when it comes back the exact same cards still have
     * to be subscribed to.
     */
    suspend fun pause() {
        withContext(limitedDispatcher) {
            Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.pause saving subscribed instances to re-connect after foregrounding")

            // Moving queued items to in-flight lets reconnect's requeueInFlight resubscribe
            // exactly the same instances.
            val queueItems = repository.moveQueuedToInFlight()
            AACWebsocketClientMessage.Unsubscribe(
                AACWebsocketClientUnsubscribeBody(queueItems)
            ).also {
                socket?.send(it.toJsonString().orEmpty())
            }

            // PAUSED must be set before stopCollecting closes the socket, so the error raised by
            // that close is ignored by onError and the saved instances survive.
            status = ConnectionState.PAUSED
            stopCollecting()
        }
    }

    suspend fun reconnect(token: String) {
        withContext(limitedDispatcher) {
            this@TwoWayClient.token = token
            Logger.debug(
                "\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.reconnect called." +
                        " Items ${repository.inFlightEvents.size} Elems: ${repository.inFlightEvents}" +
                        " twoWaystatus: $socket",
                "Reconnect Websocket"
            )

            repository.requeueInFlight()
            // DISCONNECTED rather than AUTHENTICATED, so the ConnectedMessage from the new
            // collector sends Auth before subscribing.
            status = ConnectionState.DISCONNECTED
            startCollecting()
        }
    }

    suspend fun subscribe(
        token: String,
        containerId: String,
        instanceId: String,
        filter: List<AACCardListFilter>?,
    ) {
        withContext(limitedDispatcher) {
            // On failure the instance is not queued and the token is not stored.
            if (!initiateSocketConnection()) {
                Logger.warn("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f Couldn't initialize twoWay when subscribing")
                return@withContext
            }
            this@TwoWayClient.token = token
            repository.addEvent(StreamInstanceIds(containerId, instanceId, filter))

            Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u26a1\ufe0f\ufe0f\ufe0f TwoWay.subscribe Current STATUS: $status")
            when (status) {
                ConnectionState.DISCONNECTED -> {
                    Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.subscribe collect [FROM DISCONNECTED]")
                    // Calls arriving while INIT only queue their instance. All queued instances
                    // are subscribed together after AuthSuccess.
                    status = ConnectionState.INIT
                    startCollecting()
                }
                ConnectionState.PAUSED -> {
                    Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.subscribe collect [FROM PAUSED]")
                    status = ConnectionState.INIT
                    startCollecting()
                }
                // Already authenticated, so the new instance is subscribed immediately.
                ConnectionState.AUTHENTICATED -> subscribeCardUpdates()
                else -> Logger.debug("\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.subscribe status is STATUS: $status, so not calling collect() or subscribeCardUpdates()")
            }
        }
    }

    /**
     * Removes the instance from the queue and sends an unsubscription request for it.
     */
    suspend fun unsubscribeInstance(instanceId: String) {
        withContext(limitedDispatcher) {
            Logger.debug(
                "\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay.unsubscribe called. Instance id: $instanceId",
                "Unsubscription sent by WebSockets"
            )

            repository.removeEvents(instanceId)
            AACWebsocketClientMessage.Unsubscribe(
                AACWebsocketClientUnsubscribeBody(listOf(instanceId))
            ).also { socket?.send(it.toJsonString().orEmpty()) }
            // Emitted directly, so the event is delivered before this function returns.
            eventsFlow.emit(SocketState.Unsubscribed(instanceId))
        }
    }

    /**
     * Function used internally by two way for token refresh
     */
    fun refreshToken(token: String) {
        CoroutineScope(limitedDispatcher).launch {
            Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f\ufe0f TwoWay AACSDKRemoteEvent refresh token")
            this@TwoWayClient.token = token
            // While disconnected the token is only stored and is used by the next authenticate.
            if (socket != null && status != ConnectionState.DISCONNECTED) {
                // Only re-authenticate if at least 30 seconds passed since the last auth request
                // or we are not authenticated yet
                if (lastRefreshTime == 0L ||
                    System.currentTimeMillis() - lastRefreshTime >= 30_000 ||
                    status != ConnectionState.AUTHENTICATED
                ) {
                    // While REAUTHENTICATING, sendAnalytics queues messages and the next
                    // AuthSuccess skips resubscription.
                    status = ConnectionState.REAUTHENTICATING
                    socket?.send(
                        AACWebsocketClientMessage.Auth(
                            token
                        ).toJsonString().orEmpty()
                    )

                    lastRefreshTime = System.currentTimeMillis()
                } else {
                    Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f\ufe0f TwoWay don't need to refresh token")
                }
            }
        }
    }

    /**
     * Can be used internally to send analytic events over websockets.
     */
    fun sendAnalytics(analyticsEvent: AnalyticsEvent) {
        CoroutineScope(limitedDispatcher).launch {
            Logger.debug("\u2666\ufe0f\u2666\ufe0f\u2666\ufe0f\ufe0f\ufe0f TwoWay sending analytics over websocket")
            AACWebsocketClientMessage.WebsocketAnalyticEvent(
                AACWebSocketClientAnalyticsBody(listOf(analyticsEvent.toApiEvent()))
            ).also {
                // When this happens, TwoWay may be in the process of reconnecting. Let's try to queue
                // the messages that might come in.
                if (status != ConnectionState.AUTHENTICATED) {
                    analyticsQueue.add(it.toJsonString().orEmpty())
                } else {
                    val stringMessage = it.toJsonString()
                    // A message that serialises to null is dropped on this path, whereas the
                    // unauthenticated path queues an empty string.
                    if (stringMessage != null) {
                        val currentSocket = socket
                        if (currentSocket == null) {
                            analyticsQueue.add(stringMessage)
                        } else if (!currentSocket.trySend(stringMessage)) {
                            analyticsQueue.add(stringMessage)
                        }
                    }
                }
            }
        }
    }

    private suspend fun flushAnalyticsQueue() {
        withContext(limitedDispatcher) {
            if (analyticsQueue.isNotEmpty()) {
                Logger.debug("TwoWay analytics queue emptying")
                analyticsQueue.forEach {
                    socket?.send(it)
                }
                // Cleared only after every entry has been passed to send.
                analyticsQueue.clear()
            }
        }
    }

    private suspend fun resetErrorCounters() {
        withContext(limitedDispatcher) {
            errorCount = 0
            authRetryCount = 0
        }
    }

    private suspend fun handleTextMessage(json: String) {
        withContext(limitedDispatcher) {
            val message = AACWebsocketServerMessage.parse(json)
            // Set to false only on a REAUTHENTICATING success, which suppresses
            // subscribeCardUpdates.
            var authenticating = true
            when (message) {
                is AACWebsocketServerMessage.UpdateCards -> {
                    onUpdatesReceived(message)
                }
                is AACWebsocketServerMessage.EventsProcessed -> {
                    onEventsProcessed(message)
                }

                is AACWebsocketServerMessage.AuthSuccess -> {
                    // During a token refresh the server already holds this connection's
                    // subscriptions, so a REAUTHENTICATING success emits Reauthenticated and flushes queued
                    // analytics without resubscribing. A first authentication instead subscribes
                    // every queued instance.
                    if(status == ConnectionState.REAUTHENTICATING){
                        status = ConnectionState.AUTHENTICATED
                        emitEvent(SocketState.Reauthenticated)
                        flushAnalyticsQueue()
                        authenticating = false
                    }
                    status = ConnectionState.AUTHENTICATED
                    if (authenticating) subscribeCardUpdates()
                    resetErrorCounters()
                }
                is AACWebsocketServerMessage.TokenExpiry -> {
                    // A token expiry during re-authentication is tolerated twice (authRetryCount 0
                    // and 1) and TokenExpired is emitted on the third. The early return also skips the
                    // status log below.
                    if(status == ConnectionState.REAUTHENTICATING && authRetryCount < 2){
                        authRetryCount++
                        return@withContext
                    } else {
                        emitEvent(SocketState.TokenExpired)
                    }
                }
                is AACWebsocketServerMessage.Error -> {
                    // Only an "expired-token" error is treated as retryable. Every other error
                    // type emits Disconnected.
                    if (message.data?.errorType == "expired-token") {
                        if(status == ConnectionState.REAUTHENTICATING && authRetryCount < 2){
                            authRetryCount++
                        } else {
                            emitEvent(SocketState.TokenExpired)
                        }
                    } else {
                        emitEvent(SocketState.Disconnected())
                    }
                }

                is AACWebsocketServerMessage.Unsupported, null -> {
                    // Just ignore. This is not necessarily an error
                }
            }
            Logger.debug(
                "\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f\u2666\ufe0f\ufe0f TwoWay AACSDKRemoteEvent - Status: $status",
                "String Message received by WebSockets",
                json.toString()
            )
        }
    }

    private fun emitEvent(event: SocketState) {
        // Each event is emitted in its own coroutine, so callers never suspend. Separately
        // launched events are not guaranteed to arrive in call order.
        CoroutineScope(normalDispatcher).launch {
            eventsFlow.emit(event)
        }
    }

}
