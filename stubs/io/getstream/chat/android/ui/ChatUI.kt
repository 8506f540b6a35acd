// Stand-in for the GetStream chat UI components' global settings (io.getstream:stream-chat-android-ui-components),
// not served here: the channel name formatter the app reads.
package io.getstream.chat.android.ui

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

fun interface ChannelNameFormatter {
    fun formatChannelName(channel: Channel, currentUser: User?): String
}

object ChatUI {
    /** The channel's name, else the names of its other members. */
    private var channelNameFormatter = ChannelNameFormatter { channel, currentUser ->
        channel.name.ifEmpty {
            channel.members.map { it.user }.filter { it.id != currentUser?.id }
                .joinToString(", ") { it.name.ifEmpty { it.id } }
        }
    }

    fun getChannelNameFormatter(): ChannelNameFormatter = channelNameFormatter

    fun setChannelNameFormatter(formatter: ChannelNameFormatter) {
        channelNameFormatter = formatter
    }
}
