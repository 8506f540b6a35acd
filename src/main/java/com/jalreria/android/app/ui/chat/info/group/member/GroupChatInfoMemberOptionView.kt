package com.jalreria.android.app.ui.chat.info.group.member

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalreria.android.app.databinding.ChatInfoGroupMemberOptionBinding

/** Custom view holding the chat_info_group_member_option layout, as the layouts that place it expect. */
class GroupChatInfoMemberOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        ChatInfoGroupMemberOptionBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
