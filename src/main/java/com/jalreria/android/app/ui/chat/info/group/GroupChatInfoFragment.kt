/*
 * Shows a group chat's header and member list. It reads the cid argument, attaches an adapter that
 * knows the current member's team captain, and watches the channel once. Only a successful result
 * fills the header and the list. A failure leaves both empty.
 */
package com.jalreria.android.app.ui.chat.info.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.databinding.FragmentGroupChatInfoBinding
import com.jalreria.android.app.ui.chat.info.ChatInfoItem
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result

/**
 * Info of a group chat ("cid" argument): its name and avatar in the header, and its members.
 */
class GroupChatInfoFragment : BaseTeamFragment() {

    private var _binding: FragmentGroupChatInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGroupChatInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing cid becomes an empty string, which is what channel() is then given.
        val cid = requireArguments().getString("cid").orEmpty()
        // The captain id is null when there is no current member or team.
        val adapter = GroupChatInfoAdapter(jalreriaViewModel, getCurrentMember()?.team?.captainId)
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsRecyclerView.adapter = adapter
        binding.headerView.setBackButtonClickListener { findNavController().navigateUp() }
        // The result can arrive after the view is destroyed. The _binding check skips the update
        // in that case.
        ChatClient.instance().channel(cid).watch().enqueue { result ->
            if (result is Result.Success && _binding != null) {
                val channel = result.value
                binding.headerView.setChannel(channel)
                binding.headerView.setTitle(channel.name)
                // Every member is paired with the channel's creator, so each row can mark the
                // owner.
                adapter.submitList(channel.members.map { ChatInfoItem.MemberItem(it, channel.createdBy) })
            }
        }
    }
}
