// Stand-in for the GetStream chat client events (stream-chat-android-client), not served here: the events
// the app listens for, sent by the ChatClient stand-in when the chat server stand-in gets a message.
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import java.util.Date

sealed class ChatEvent {
    abstract val cid: String
    val createdAt: Date = Date()
}

/** A new message in a channel the user belongs to. */
data class NewMessageEvent(override val cid: String, val message: Message) : ChatEvent()

/** A new message, with its channel, as a notification for the user. */
data class NotificationMessageNewEvent(override val cid: String, val channel: Channel, val message: Message) : ChatEvent()
