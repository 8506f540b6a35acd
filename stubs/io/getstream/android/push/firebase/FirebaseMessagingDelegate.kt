// Stand-in for the GetStream Firebase push bridge (io.getstream:stream-android-push-firebase), not served here:
// hands a chat push to the ChatClient stand-in, which shows it through its notification handler, and registers
// a new Firebase token as the connected user's push device.
package io.getstream.android.push.firebase

import com.google.firebase.messaging.RemoteMessage
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider
import local.chat.ChatServer

object FirebaseMessagingDelegate {
    private var fallbackProviderName: String? = null

    fun setFallbackProviderName(providerName: String) {
        fallbackProviderName = providerName
    }

    /**
     * Shows a chat push (data "sender" = "stream.chat" with "message_id"); returns false for other pushes.
     * Throws IllegalStateException when no ChatClient was built.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data["sender"] != "stream.chat") return false
        val client = ChatClient.instance()
        val message = data["message_id"]?.let { ChatServer.message(it) } ?: return false
        val userId = client.getCurrentUser()?.id ?: return false
        val channel = ChatServer.getChannel(message.cid, userId)
        client.notificationHandler?.showNotification(channel, message)
        return true
    }

    /** Registers [token] for the connected user. Throws IllegalStateException when no ChatClient was built. */
    fun registerFirebaseToken(token: String, providerName: String? = null) {
        ChatClient.instance().addDevice(Device(token, PushProvider.FIREBASE, providerName ?: fallbackProviderName)).enqueue()
    }
}
