package com.jalreria.android.app.ui.chat.info.group

import io.getstream.chat.android.models.Member

/**
 * Member list of the group chat info screen.
 */
class GroupChatInfoAdapter {

    fun interface MemberClickListener {
        fun onClick(member: Member)
    }
}
