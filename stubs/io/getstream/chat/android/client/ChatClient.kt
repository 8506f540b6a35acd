// Stand-in for the GetStream chat client (io.getstream:stream-chat-android-client), which is not served here:
// the ChatClient members the app calls, doing their work against the in-process chat server stand-in
// (local.chat.ChatServer). Calls run on a background thread; enqueue callbacks come on the main thread.
package io.getstream.chat.android.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.extensions.cidToTypeAndId
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.logger.ChatLoggerHandler
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import local.chat.ChatServer

class ChatClient private constructor(
    val apiKey: String,
    internal val appContext: Context,
    private val loggerHandler: ChatLoggerHandler?,
    private val logLevel: ChatLogLevel,
    internal val notificationConfig: NotificationConfig?,
    internal val notificationHandler: NotificationHandler?,
) {
    val clientState = ClientState()
    internal val channelUnreadCount = MutableStateFlow(0)
    private val listeners = CopyOnWriteArrayList<ChatEventListener<ChatEvent>>()
    private val serverListener = ChatServer.Listener { userId, channel, message -> onServerMessage(userId, channel, message) }

    /** The connected user's id; chat server calls fail without one. */
    internal fun userId(): String = clientState.user.value?.id ?: throw IllegalStateException("User is not connected")

    internal fun log(level: ChatLogLevel, message: String, throwable: Throwable? = null) {
        val handler = loggerHandler ?: return
        if (logLevel == ChatLogLevel.NOTHING || level.ordinal < logLevel.ordinal) return
        when (level) {
            ChatLogLevel.ERROR -> if (throwable != null) handler.logE(TAG, message, throwable) else handler.logE(TAG, message)
            ChatLogLevel.WARN -> handler.logW(TAG, message)
            ChatLogLevel.DEBUG -> handler.logD(TAG, message)
            else -> handler.logI(TAG, message)
        }
    }

    /** Connects [user] with the token [tokenProvider] loads; the push device of the notification config is registered. */
    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = call {
        val token = tokenProvider.loadToken()
        val connected = ChatServer.connect(user, token)
        ChatServer.removeListener(serverListener)
        ChatServer.addListener(serverListener)
        clientState.mutableUser.value = connected
        refreshUnread()
        log(ChatLogLevel.DEBUG, "connected ${connected.id}")
        registerPushDevice()
        ConnectionData(connected, UUID.randomUUID().toString())
    }

    private fun registerPushDevice() {
        val generator = notificationConfig?.pushDeviceGenerators?.firstOrNull { it.isValidForThisDevice() } ?: return
        generator.onPushDeviceGeneratorSelected()
        generator.asyncGeneratePushDevice { device ->
            addDevice(Device(device.token, io.getstream.chat.android.models.PushProvider.FIREBASE, device.providerName)).enqueue()
        }
    }

    /**
     * Here flushPersistence is only written to the log. In the Stream SDK, passing true also
     * clears the user's stored data.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = call {
        ChatServer.removeListener(serverListener)
        clientState.user.value?.let { ChatServer.disconnect(it.id) }
        clientState.mutableUser.value = null
        channelUnreadCount.value = 0
        log(ChatLogLevel.DEBUG, "disconnected (flush: $flushPersistence)")
    }

    fun getCurrentUser(): User? = clientState.user.value

    fun updateUser(user: User): Call<User> = call {
        userId()
        ChatServer.updateUser(user).also { updated ->
            if (updated.id == clientState.user.value?.id) clientState.mutableUser.value = updated
        }
    }

    /**
     * query.presence is never read here. In the Stream SDK, presence = true also subscribes the
     * client to the online changes of the users it returns.
     */
    fun queryUsers(query: QueryUsersRequest): Call<List<User>> = call {
        userId()
        ChatServer.queryUsers(query.filter, query.querySort, query.offset, query.limit)
    }

    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> =
        call { ChatServer.createChannel(channelType, channelId, memberIds, extraData, userId()) }

    fun channel(cid: String): ChannelClient {
        val (type, id) = cid.cidToTypeAndId()
        return ChannelClient(type, id, this)
    }

    /** Channels of the connected user that match [filter] (all of them when null). */
    fun queryChannels(filter: FilterObject?): Call<List<Channel>> = call { ChatServer.queryChannels(filter, userId()) }

    fun markMessageRead(channelType: String, channelId: String, messageId: String): Call<Unit> = call {
        ChatServer.markRead("$channelType:$channelId", userId(), messageId)
        refreshUnread()
    }

    fun addDevice(device: Device): Call<Unit> = call { ChatServer.addDevice(userId(), device) }

    fun deleteDevice(device: Device): Call<Unit> = call {
        if (!ChatServer.deleteDevice(userId(), device)) throw IllegalStateException("Device not found")
    }

    fun subscribe(listener: ChatEventListener<ChatEvent>): Disposable {
        listeners += listener
        return Disposable { listeners -= listener }
    }

    internal fun refreshUnread() {
        channelUnreadCount.value = clientState.user.value?.let { ChatServer.unreadChannels(it.id) } ?: 0
    }

    private fun onServerMessage(userId: String, channel: Channel, message: Message) {
        if (userId != clientState.user.value?.id) return
        refreshUnread()
        val events = listOf(NewMessageEvent(channel.cid, message), NotificationMessageNewEvent(channel.cid, channel, message))
        mainHandler.post { events.forEach { e -> listeners.forEach { it.onEvent(e) } } }
        if (message.user.id != userId && ChatServer.devices(userId).isNotEmpty() &&
            notificationConfig?.shouldShowNotificationOnPush?.invoke() != false
        ) {
            mainHandler.post { notificationHandler?.showNotification(channel, message) }
        }
    }

    /** A [Call] whose [block] runs on the client's thread; a thrown exception becomes a failure. */
    internal fun <T : Any> call(block: () -> T): Call<T> = LocalCall(block)

    private inner class LocalCall<T : Any>(private val block: () -> T) : Call<T> {
        @Volatile private var canceled = false
        @Volatile private var future: Future<*>? = null

        override fun execute(): Result<T> = try {
            Result.Success(block())
        } catch (e: Exception) {
            log(ChatLogLevel.ERROR, "call failed: ${e.message}", e)
            Result.Failure(Error.ThrowableError(e.message ?: e.toString(), e))
        }

        override suspend fun await(): Result<T> = withContext(dispatcher) { execute() }

        override fun enqueue(callback: Call.Callback<T>) {
            future = executor.submit {
                val result = execute()
                if (!canceled) mainHandler.post { if (!canceled) callback.onResult(result) }
            }
        }

        override fun enqueue() {
            future = executor.submit { execute() }
        }

        override fun cancel() {
            canceled = true
            future?.cancel(false)
        }
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private var loggerHandler: ChatLoggerHandler? = null
        private var logLevel = ChatLogLevel.NOTHING
        private var notificationConfig: NotificationConfig? = null
        private var notificationHandler: NotificationHandler? = null
        private val plugins = mutableListOf<PluginFactory>()

        fun loggerHandler(loggerHandler: ChatLoggerHandler) = apply { this.loggerHandler = loggerHandler }
        fun logLevel(level: ChatLogLevel) = apply { logLevel = level }
        fun notifications(notificationConfig: NotificationConfig, notificationsHandler: NotificationHandler) = apply {
            this.notificationConfig = notificationConfig
            this.notificationHandler = notificationsHandler
        }
        fun withPlugins(vararg pluginFactories: PluginFactory) = apply { plugins += pluginFactories }

        /** Builds the client and makes it the one [instance] returns. */
        fun build(): ChatClient {
            val client = ChatClient(apiKey, appContext.applicationContext ?: appContext, loggerHandler, logLevel,
                notificationConfig, notificationHandler)
            plugins.forEach { it.attach(client) }
            current?.let { old -> ChatServer.removeListener(old.serverListener) }
            current = client
            return client
        }
    }

    companion object {
        private const val TAG = "Chat:Client"
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "chat-client").apply { isDaemon = true } }
        private val dispatcher = executor.asCoroutineDispatcher()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @Volatile private var current: ChatClient? = null

        @JvmStatic
        val isInitialized: Boolean get() = current != null

        @JvmStatic
        fun instance(): ChatClient = current
            ?: throw IllegalStateException("ChatClient.Builder::build() must be called before obtaining ChatClient instance")
    }
}

/** The client's state: the connected user, null before connectUser and after disconnect. */
class ClientState internal constructor() {
    internal val mutableUser = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> get() = mutableUser
}

data class ConnectionData(val user: User, val connectionId: String)

fun interface ChatEventListener<T : ChatEvent> {
    fun onEvent(event: T)
}

fun interface Disposable {
    fun dispose()
}
