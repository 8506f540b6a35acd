package com.jalreria.android.app.ui.chat.group.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalreria.android.app.databinding.AddGroupChannelHeaderViewBinding

/** Custom view holding the add_group_channel_header_view layout, as the layouts that place it expect. */
class AddGroupChannelHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        AddGroupChannelHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
