// Stand-in for the GetStream chat UI channel list items (io.getstream:stream-chat-android-ui-components), not
// served here.
package io.getstream.chat.android.ui.feature.channels.list.adapter

import io.getstream.chat.android.models.Channel

sealed class ChannelListItem {
    data class ChannelItem(val channel: Channel) : ChannelListItem()
}

/** What changed in a channel row since it was last bound. */
data class ChannelListPayloadDiff(
    val nameChanged: Boolean = true,
    val avatarViewChanged: Boolean = true,
    val lastMessageChanged: Boolean = true,
    val unreadCountChanged: Boolean = true,
)
