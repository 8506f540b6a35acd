/*
 * Fills one group member row with avatar, name, last-seen text and an owner marker, and reports
 * the bound member to the click listener when the row is tapped. The name gains a localised
 * captain suffix for the captain or co-captain.
 */
package com.jalreria.android.app.ui.chat.info

import androidx.core.view.isVisible
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ChatInfoGroupMemberItemBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.chat.info.group.GroupChatInfoAdapter
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.ui.utils.extensions.getLastSeenText

/**
 * View holder for single group member
 */
class ChatInfoGroupMemberViewHolder(
    private val binding: ChatInfoGroupMemberItemBinding,
    private val memberClickListener: GroupChatInfoAdapter.MemberClickListener?,
    private val captainId: String?,
    private val jalreriaViewModel: JalreriaViewModel,
    ) : BaseViewHolder<ChatInfoItem.MemberItem>(binding.root) {
    /**
     * Set in bind and read by the row click handler, so a tap only works once bind has run for
     * this holder.
     */
    private lateinit var member: Member

    init {
        binding.root.setOnClickListener {
            memberClickListener?.onClick(member)
        }
    }

    override fun bind(item: ChatInfoItem.MemberItem) {
        member = item.member
        binding.userAvatar.setUser(item.member.user)
        // Becomes an empty string when member data, the team or the co-captain id has not been
        // loaded.
        val coCaptain = jalreriaViewModel.memberLiveData.value?.team?.coCaptainId ?: ""
        // A blank co-captain id is replaced with a fixed placeholder so that it never matches
        // a member id.
        binding.nameTextView.text =
            if ((captainId != null && member.user.id == captainId) ||
                    member.user.id == (if (coCaptain.trim().isEmpty()) "*no-cap\$532@\$\$"
                        else coCaptain)) {
                // Example: with captainId "u1" and a member whose id is "u1", the row shows the
                // member's name followed by the localised captain text in square brackets; a null
                // captainId never matches.
                member.user.name  + " [" +  jalreriaViewModel.localiseString(binding.nameTextView.context.getString(R.string.team_captain)) + "]"
                } else member.user.name
        binding.onlineTextView.text = item.member.user.getLastSeenText(itemView.context)

        // Exact id match, as used for the captain label.
        val shouldShowOwnerIndicator = item.member.user.id == item.createdBy.id
        // Hidden for every member except the chat's creator.
        binding.ownerTextView.isVisible = shouldShowOwnerIndicator
    }
}
