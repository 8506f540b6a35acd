// Stand-in for the GetStream chat UI channel list view holders (io.getstream:stream-chat-android-ui-components),
// not served here: the base holder and the factory the app extends, with a plain default row.
package io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListPayloadDiff

abstract class BaseChannelListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(channelItem: ChannelListItem.ChannelItem, diff: ChannelListPayloadDiff)
}

/** The listeners the list view hands to its view holders. */
class ChannelListListenerContainer(
    val channelClickListener: ChannelListView.ChannelClickListener,
)

open class ChannelListItemViewHolderFactory {
    protected lateinit var listenerContainer: ChannelListListenerContainer
        private set

    internal fun setListenerContainer(container: ChannelListListenerContainer) {
        listenerContainer = container
    }

    /** A row with the channel's name, its unread count and last message. */
    open fun createChannelViewHolder(parentView: ViewGroup): BaseChannelListItemViewHolder {
        val view = TextView(parentView.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
        }
        return object : BaseChannelListItemViewHolder(view) {
            override fun bind(channelItem: ChannelListItem.ChannelItem, diff: ChannelListPayloadDiff) {
                val channel = channelItem.channel
                val me = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser() else null
                val unread = if (channel.unreadCount > 0) " (${channel.unreadCount})" else ""
                val last = channel.messages.lastOrNull { it.deletedAt == null }?.text.orEmpty()
                view.text = ChatUI.getChannelNameFormatter().formatChannelName(channel, me) + unread +
                    if (last.isEmpty()) "" else "\n$last"
                view.setOnClickListener { listenerContainer.channelClickListener.onClick(channel) }
            }
        }
    }
}
