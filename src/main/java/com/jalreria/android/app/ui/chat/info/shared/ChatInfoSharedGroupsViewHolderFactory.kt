/*
 * Plugs the shared-groups row into the Stream channel list by overriding the hook that creates
 * channel rows, so channel items are built as ChatInfoSharedGroupsViewHolder.
 */
package com.jalreria.android.app.ui.chat.info.shared

import android.view.ViewGroup

import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.ChannelListItemViewHolderFactory

/**
 * Factory class for creating ChatInfoSharedGroupsViewHolder objects.
 */
public class ChatInfoSharedGroupsViewHolderFactory : ChannelListItemViewHolderFactory() {

  override fun createChannelViewHolder(parentView: ViewGroup): BaseChannelListItemViewHolder {
    // Hands over the click listener held in the factory's listenerContainer, so row taps reach the
    // listener registered with the list view.
    return ChatInfoSharedGroupsViewHolder(
        parent = parentView,
        channelClickListener = listenerContainer.channelClickListener
    )
  }
}
