/*
 * The view model's state drives the screen: Result replaces the user list, ResultMoreUsers appends
 * to it, and the later states carry the send through to navigation. The fragment itself keeps the
 * loaded users, the selected users in tap order and the composer's latest text. Every toggle
 * reports a copy of the selection as MembersChanged, and a send is forwarded with that selection
 * and text only when someone is selected.
 */
package com.jalreria.android.app.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.databinding.AddChannelUserItemBinding
import com.jalreria.android.app.databinding.AddChannelViewBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.utils.extensions.getLastSeenText

/**
 * New chat: pick one or more users, write the first message and send it; the chat then opens (with one user) or
 * the message goes to each user in their own chat (with several) and the channel list shows again.
 */
class AddChannelFragment : BaseTeamFragment() {

    private var _binding: AddChannelViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Created through the factory from getGraph and scoped to the fragment, so it outlives a
     * recreated view.
     */
    private val viewModel: AddChannelViewModel by viewModels { getGraph().addChannelViewModelFactory() }

    /**
     * Both lists belong to the fragment, not the view, so they persist while the view is rebuilt;
     * selected is matched with User equality.
     */
    private val users = mutableListOf<User>()
    private val selected = mutableListOf<User>()
    private var message = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddChannelViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                AddChannelUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The holder keeps no binding, so each bind resolves the item views again from
                // itemView.
                val item = AddChannelUserItemBinding.bind(holder.itemView)
                val user = users[position]
                item.userAvatar.setUser(user)
                item.nameTextView.text = user.name
                item.onlineTextView.text = user.getLastSeenText(holder.itemView.context)
                item.checkboxImageView.isVisible = user in selected
                item.userContainer.setOnClickListener {
                    // remove returns false when the user was not selected, and the user is then
                    // added. With [A] selected, tapping B gives [A, B], and tapping A then gives
                    // [B].
                    if (!selected.remove(user)) selected += user
                    // bindingAdapterPosition is read at tap time, because the position passed to
                    // this bind can be stale by then.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    viewModel.onEvent(AddChannelViewModel.Event.MembersChanged(selected.toList()))
                }
            }

            override fun getItemCount() = users.size
        }
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.usersRecyclerView.adapter = adapter

        binding.messageComposerView.textInputChangeListener = { message = it }
        // A send with nobody selected is dropped; message is the text the composer last reported,
        // possibly empty.
        binding.messageComposerView.sendMessageButtonClickListener = {
            if (selected.isNotEmpty()) viewModel.onEvent(AddChannelViewModel.Event.BroadcastMessage(selected.toList(), message))
        }

        // With exactly one selected user, InitializeChannel sends MessageSent. BroadcastCompleted
        // waits for removeDraftChannel's LiveData to emit before navigating up, and
        // NavigateToChannel opens the chat by cid. Any other state does nothing.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AddChannelViewModel.State.Result -> {
                    users.clear()
                    users += state.users
                    adapter.notifyDataSetChanged()
                    // The empty state is updated only on a full Result, since appended pages only
                    // add users.
                    binding.emptyStateView.isVisible = users.isEmpty()
                }
                is AddChannelViewModel.State.ResultMoreUsers -> {
                    users += state.users
                    adapter.notifyDataSetChanged()
                }
                // The draft channel holds the first message; sending it makes the channel a real one. To more than one
                // member the message is a broadcast: each gets it in their own chat, then the draft is removed.
                is AddChannelViewModel.State.InitializeChannel ->
                    if (selected.size == 1) viewModel.onEvent(AddChannelViewModel.Event.MessageSent)
                is AddChannelViewModel.State.BroadcastCompleted ->
                    viewModel.removeDraftChannel().observe(viewLifecycleOwner) { findNavController().navigateUp() }
                is AddChannelViewModel.State.NavigateToChannel ->
                    navigateSafely(JalreriaNavigationDirections.openMoUserChat(state.cid))
                else -> Unit
            }
        }
    }
}
