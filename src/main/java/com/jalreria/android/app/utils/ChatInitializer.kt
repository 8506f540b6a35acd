/*
 * Builds and connects the chat client for the current member. init starts Firebase, then sets up
 * push notifications whose tap intent opens LaunchScreenActivity with the message and channel ids.
 * It disconnects any previous client, builds a new one with the offline state plugin, and connects
 * a user built from the member and the stored CHAT_ONLINE flag. The client requests its token
 * through a provider that blocks on the suspend getToken, which reads the token from the
 * repository's JSON.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.ServiceTokenRepository
import com.jalreria.android.app.service.FirebaseLogger
import com.jalreria.android.app.service.FirebasePushDeviceGenerator
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.ui.activity.LaunchScreenActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandlerFactory
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.User
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChatInitializer(
    private val context: Context,
    private val tokenRepository: ServiceTokenRepository,
    private val member: Member?,
    private val profilePictureURL: Uri?,
    private val storage: SharedPreferencesStorage
) {
    /**
     * FirebaseApp must be initialized before FirebaseMessaging.getInstance() is called on the next
     * lines.
     */
    suspend fun init(apiKey: String) {
        FirebaseApp.initializeApp(context)
        val pushDeviceGenerators = listOf(
            FirebasePushDeviceGenerator(
                FirebaseMessaging.getInstance(),
                "AndroidChatNotification",
                context
            )
        )
        val notificationConfig = NotificationConfig(
            pushDeviceGenerators = pushDeviceGenerators,
            shouldShowNotificationOnPush = { true }
        )
        val notificationHandler = NotificationHandlerFactory.createNotificationHandler(
            context = context,
            newMessageIntent = { message, channel ->
                LaunchScreenActivity.createLaunchIntent(
                    context,
                    message.id,
                    channel.type,
                    channel.id
                )
            },
            notificationConfig = notificationConfig
        )
        val logLevel = ChatLogLevel.NOTHING
        // Drop any previous connection before building a new client
        try {
            // ChatClient.instance() throws when no client has been built yet, so on a first launch
            // the catch logs the error and setup continues.
            val call = ChatClient.instance().disconnect(true)
            Timber.tag("ChatInit").d("disconnected: $call")
        } catch (e: Exception) {
            Timber.tag("ChatInit").e("init Exception: $e")
        }
        val offlineStoragePlugin = StreamStatePluginFactory(
            config = StatePluginConfig(
                backgroundSyncEnabled = true,
                userPresence = true,
            ),
            appContext = context
        )
        // build() registers the singleton that ChatClient.instance() returns below, so connectUser
        // talks to this new client.
        ChatClient.Builder(apiKey, context)
            .loggerHandler(FirebaseLogger)
            .notifications(notificationConfig, notificationHandler)
            .withPlugins(offlineStoragePlugin)
            .logLevel(logLevel)
            .build()
        Timber.tag("ChatInit").d("init: CHAT_ONLINE: ${storage.bool(StorageKey.CHAT_ONLINE, true)}")
        val result = ChatClient.instance().connectUser(
            user = User(
                id = member?.getstreamId ?: "",
                name = member?.fullName ?: "",
                image = profilePictureURL?.toString() ?: "",
                invisible = storage.bool(StorageKey.CHAT_ONLINE, true),
                online = !storage.bool(StorageKey.CHAT_ONLINE, true)
            ),
            tokenProvider = object : TokenProvider {
                // loadToken is synchronous, so runBlocking blocks the calling thread until
                // getToken returns on the Default dispatcher.
                override fun loadToken(): String = runBlocking {
                    withContext(Dispatchers.Default) {
                        getToken()
                    }
                }
            }
        ).await()
        if (result is Result.Success) {
        }
    }

    /**
     * Reads tokens.stream.token from the repository JSON. It returns "" when the JSON is null or
     * the path is missing, and also when a step is not an object, because the exception is caught
     * and logged with the raw JSON.
     */
    private suspend fun getToken(): String {
        var token = ""
        val json = tokenRepository.getStreamServiceToken()
        json?.apply {
            try {
                token = getAsJsonObject("tokens")
                    ?.getAsJsonObject("stream")
                    ?.get("token")?.asString ?: ""
            } catch (e: Exception) {
                Timber.tag("GetStreamServiceToken").d("json: $json")
                Timber.tag("GetStreamServiceToken").d("Error: $e")
            }
        }
        return token
    }
}
