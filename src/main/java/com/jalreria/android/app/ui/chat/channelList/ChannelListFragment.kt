/*
 * Shows the chat SDK's channel list view for the current user, fed by the SDK's
 * ChannelListViewModel through bindView. A tapped channel opens by its cid through the chat home's
 * navigation action.
 */
package com.jalreria.android.app.ui.chat.channelList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalreria.android.app.databinding.FragmentChannelListBinding
import com.jalreria.android.app.ui.chat.ChatHomeFragmentDirections
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.channels.bindView

/** The chat home screen's list of the current member's chats; a tap opens the chat. */
class ChannelListFragment : BaseTeamFragment() {

    private var _binding: FragmentChannelListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    // The current user's chats, drafts (a new chat before its first message) left out
    private val viewModel: ChannelListViewModel by viewModels {
        // The factory runs once, when the view model is first used, so the user id is read at that
        // moment. With no connected user, the members filter gets an empty list, and channels of
        // any type other than messaging are left out.
        ChannelListViewModelFactory(
            Filters.and(
                Filters.eq("type", "messaging"),
                Filters.`in`("members", listOfNotNull(ChatClient.instance().clientState.user.value?.id)),
                Filters.or(Filters.notExists("draft"), Filters.eq("draft", false))
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChannelListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.channelsView.setChannelItemClickListener { channel ->
            navigateSafely(ChatHomeFragmentDirections.actionOpenChat(channel.cid))
        }
        // Observations use the view's lifecycle, so they stop when the view is destroyed while the
        // view model stays.
        viewModel.bindView(binding.channelsView, viewLifecycleOwner)
    }
}
