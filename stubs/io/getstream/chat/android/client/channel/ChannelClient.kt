// Stand-in for the GetStream chat channel client (stream-chat-android-client), not served here: the members
// the app calls, done against the in-process chat server stand-in (local.chat.ChatServer).
package io.getstream.chat.android.client.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.result.call.Call
import local.chat.ChatServer

class ChannelClient internal constructor(val channelType: String, val channelId: String, private val client: ChatClient) {
    val cid: String get() = "$channelType:$channelId"

    fun sendMessage(message: Message): Call<Message> = client.call {
        ChatServer.sendMessage(cid, client.userId(), message.text, message.attachments, message.parentId, message.id, message.replyMessageId)
    }

    fun update(message: Message? = null, extraData: Map<String, Any> = emptyMap()): Call<Channel> = client.call {
        val channel = ChatServer.updateChannel(cid, client.userId(), extraData)
        if (message != null) ChatServer.sendMessage(cid, client.userId(), message.text, message.attachments)
        channel
    }

    /**
     * This only reads the channel. In the Stream SDK, watch also starts watching the channel, so
     * that its events reach the client.
     */
    fun watch(): Call<Channel> = client.call { ChatServer.getChannel(cid, client.userId()) }

    fun delete(): Call<Channel> = client.call { ChatServer.deleteChannel(cid, client.userId()) }
}
