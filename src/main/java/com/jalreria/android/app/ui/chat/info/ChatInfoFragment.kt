/*
 * Shows the options of a one-to-one chat as a list of localised labels, each opening another
 * screen when tapped. The other member comes from the userData argument when one is given.
 * Otherwise the fragment watches the channel and takes the first member who is not the current
 * user. Pinned messages are always offered, and shared groups only once a member id is known.
 */
package com.jalreria.android.app.ui.chat.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ChatInfoOptionItemBinding
import com.jalreria.android.app.databinding.FragmentChatInfoBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.initToolbar
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result

/**
 * Info of a one-to-one chat: its pinned messages and the groups shared with the other member.
 */
class ChatInfoFragment : BaseTeamFragment() {

    /**
     * Null after onDestroyView. The getter below throws if it is read then, which is why the
     * channel callback checks _binding first.
     */
    private var _binding: FragmentChatInfoBinding? = null
    private val binding get() = _binding!!

    private val args: ChatInfoFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(binding.toolbar)
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val userData = args.userData
        // There are three cases. With userData, its member is used at once. With no cid, options
        // show without a member. Otherwise the member is fetched from the channel.
        if (userData != null || args.cid == null) {
            showOptions(userData?.id, userData?.name)
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // cid is non-null here because the branch above returned when it was null.
        ChatClient.instance().channel(args.cid!!).watch().enqueue { result ->
            if (_binding == null) return@enqueue
            // The progress bar is hidden on both success and failure.
            binding.progressBar.visibility = View.GONE
            val currentUserId = ChatClient.instance().getCurrentUser()?.id
            // On failure, or when no member differs from the current user, other is null and only
            // the pinned messages option is listed.
            val other = (result as? Result.Success)?.value?.members?.firstOrNull { it.user.id != currentUserId }?.user
            showOptions(other?.id, other?.name)
        }
    }

    private fun showOptions(memberId: String?, memberName: String?) {
        // Pinned messages is always at position 0, and shared groups follows it when present.
        val options = mutableListOf<Pair<Int, NavDirections>>(
            R.string.chat_info_option_pinned_messages to
                ChatInfoFragmentDirections.actionChatInfoFragmentToPinnedMessageListFragment(args.cid)
        )
        // A missing member name is passed as an empty string.
        if (memberId != null) options += R.string.chat_info_option_shared_groups to
            ChatInfoFragmentDirections.actionChatInfoFragmentToChatInfoSharedGroupsFragment(memberId, memberName.orEmpty())
        // The list of options is fixed once built, so the adapter captures it and reads it by
        // position.
        binding.optionsRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ChatInfoOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ChatInfoOptionItemBinding.bind(holder.itemView)
                // The label is a string resource turned into text through the base fragment's
                // localiseString.
                item.optionTextView.text = localiseString(options[position].first)
                item.optionContainer.setOnClickListener { navigateSafely(options[position].second) }
            }

            override fun getItemCount() = options.size
        }
    }
}
