package com.jalreria.android.app.ui.chat.info

import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/**
 * Items of a chat info list.
 */
sealed class ChatInfoItem {
    /** A channel member, with the user who created the channel (shown as its owner). */
    data class MemberItem(val member: Member, val createdBy: User) : ChatInfoItem()
}
