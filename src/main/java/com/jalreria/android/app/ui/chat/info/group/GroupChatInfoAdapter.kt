/*
 * Lists channel members, one row per MemberItem. Rows are built by ChatInfoGroupMemberViewHolder,
 * which gets the captain id, the view model and the optional click listener. The whole list is
 * replaced through submitList.
 */
package com.jalreria.android.app.ui.chat.info.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.ChatInfoGroupMemberItemBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.chat.info.ChatInfoGroupMemberViewHolder
import com.jalreria.android.app.ui.chat.info.ChatInfoItem
import io.getstream.chat.android.models.Member

/**
 * Member list of the group chat info screen.
 */
class GroupChatInfoAdapter(
    private val jalreriaViewModel: JalreriaViewModel,
    private val captainId: String?,
    private val memberClickListener: MemberClickListener? = null,
) : RecyclerView.Adapter<ChatInfoGroupMemberViewHolder>() {

    /**
     * Empty until the first submitList, so nothing shows before the channel loads.
     */
    private var items: List<ChatInfoItem.MemberItem> = emptyList()

    fun interface MemberClickListener {
        fun onClick(member: Member)
    }

    fun submitList(list: List<ChatInfoItem.MemberItem>) {
        items = list
        // Redraws every row, with no diff between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChatInfoGroupMemberViewHolder(
        ChatInfoGroupMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        memberClickListener, captainId, jalreriaViewModel
    )

    override fun onBindViewHolder(holder: ChatInfoGroupMemberViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
