/*
 * Shows one group channel in the shared-groups list with its avatar, formatted name and a
 * pluralised member count, and reports taps on the row to the channel click listener. The adapter
 * calls bind for each item. bind stores the channel in a field that the click handler, attached
 * once in init, reads at tap time.
 */
package com.jalreria.android.app.ui.chat.info.shared

import android.view.LayoutInflater
import android.view.ViewGroup

import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ChatInfoSharedGroupsItemBinding

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListItem
import io.getstream.chat.android.ui.feature.channels.list.adapter.ChannelListPayloadDiff
import io.getstream.chat.android.ui.feature.channels.list.adapter.viewholder.BaseChannelListItemViewHolder

/**
 * View holder for the list of groups on the shared items screen.
 */
public class ChatInfoSharedGroupsViewHolder(
    parent: ViewGroup,
    private val channelClickListener: ChannelListView.ChannelClickListener,
    private val binding: ChatInfoSharedGroupsItemBinding = ChatInfoSharedGroupsItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
) : BaseChannelListItemViewHolder(binding.root) {
  /**
   * Assigned only in bind and read by the click handler, so a recycled row reports whichever
   * channel it was last bound to.
   */
  private lateinit var channel: Channel

  init {
    binding.root.setOnClickListener {
      channelClickListener.onClick(channel)
    }
  }

  override fun bind(channelItem: ChannelListItem.ChannelItem, diff: ChannelListPayloadDiff) {
    channel = channelItem.channel
    with(binding) {
      avatarView.setChannel(channel)
      // The display name comes from the ChatUI channel name formatter, which is given the
      // signed-in user from ChatClient.
      nameTextView.text = ChatUI.getChannelNameFormatter().formatChannelName(channel, ChatClient.instance().getCurrentUser())
      // The member count is passed twice, once to choose the plural form and once as the number
      // shown in the text.
      membersCountTextView.text = itemView.context.resources.getQuantityString(
          R.plurals.members_count_title,
          channel.members.size,
          channel.members.size,
      )
    }
  }
}
