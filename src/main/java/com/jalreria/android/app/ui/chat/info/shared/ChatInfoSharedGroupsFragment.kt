/*
 * Shows the group chats that the current user shares with one given member, using Stream Chat's
 * channel list view and view model. onCreateView inflates the view binding, and onDestroyView
 * releases it. onViewCreated sets up the toolbar and the channel list: item separators, a custom
 * view holder factory, localized labels, a click that opens the chat, and an empty-state label. It
 * then binds the lazily created ChannelListViewModel, whose channel query is built from the
 * navigation arguments.
 */
package com.jalreria.android.app.ui.chat.info.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentChatInfoSharedGroupsBinding
import com.jalreria.android.app.databinding.SharedGroupsEmptyViewBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.initToolbar
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.channels.bindView

class ChatInfoSharedGroupsFragment : BaseTeamFragment() {

    private var _binding: FragmentChatInfoSharedGroupsBinding? = null
    /**
     * Non-null access that throws if used before onCreateView or after onDestroyView, so it may
     * only be read while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Parsed from the fragment's arguments via ChatInfoSharedGroupsFragmentArgs.fromBundle, which
     * throws if memberId or memberName is missing.
     */
    private val args: ChatInfoSharedGroupsFragmentArgs by navArgs()

    // Group chats (more than two members) shared by the given member and the current user
    private val viewModel: ChannelListViewModel by viewModels {
        // The factory runs lazily on first access of viewModel (the bindView call in
        // onViewCreated), so args and the current user id are read then. If no user is set,
        // both members conditions match memberId only.
        val filter =
            Filters.and(
                Filters.eq("type", "messaging"),
                Filters.`in`("members", listOf(args.memberId)),
                Filters.`in`("members", listOfNotNull(ChatClient.instance().clientState.user.value?.id ?: args.memberId)),
                Filters.or(
                    Filters.notExists("draft"),
                    Filters.eq("draft", false)
                ),
                Filters.greaterThan("member_count", 2)
            )

        ChannelListViewModelFactory(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatInfoSharedGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be collected while the fragment instance itself may
        // stay alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            initToolbar(this)
        }

        with(binding.channelsView) {
            setShouldDrawItemSeparatorOnLastItem(true)
            val viewHolderFactory = ChatInfoSharedGroupsViewHolderFactory()
            setViewHolderFactory(viewHolderFactory)
            localizeViews()
            // Tapping a channel navigates to the chat screen, passing the channel's cid and null
            // as the second argument of actionOpenChat.
            setChannelItemClickListener { channel ->
                navigateSafely(
                    ChatInfoSharedGroupsFragmentDirections.actionOpenChat(channel.cid, null)
                )
            }
            // The empty state is a separately inflated label whose text is replaced by a localized
            // string, so the list shows it when the query returns no channels.
            val root = SharedGroupsEmptyViewBinding.inflate(layoutInflater).root
            root.text = jalreriaViewModel.localiseString(
                root.context,
                R.string.chat_info_option_shared_groups_empty_title
            )
            setEmptyStateView(root)
        }

        // Binding comes last so the list view is fully configured before any data arrives; this is
        // also the first access that creates the view model. Passing viewLifecycleOwner ties the
        // observation to the view's lifetime, so it stops at onDestroyView.
        viewModel.bindView(binding.channelsView, viewLifecycleOwner)
    }

    private fun localizeViews() {
        jalreriaViewModel.localiseViews(binding.tvSharedGroups)
    }
}
