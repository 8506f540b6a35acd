package com.jalreria.android.app.ui.chat.info.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalreria.android.app.databinding.ChatInfoGroupEditNameViewBinding

/** Custom view holding the chat_info_group_edit_name_view layout, as the layouts that place it expect. */
class GroupChatEditNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        ChatInfoGroupEditNameViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
