// Stand-in for the GetStream chat UI conversation header (io.getstream:stream-chat-android-ui-components), not
// served here: back button, channel avatar, title and subtitle, each clickable.
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView

class MessageListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    fun interface ClickListener { fun onClick() }

    private val backButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_media_previous)
        contentDescription = "Back"
    }
    private val avatar = ChannelAvatarView(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(avatar, LayoutParams(96, 96))
    }

    val titleText: CharSequence get() = title.text
    val subtitleText: CharSequence get() = subtitle.text

    fun setTitle(text: String) { title.text = text }
    fun setSubtitle(text: String) { subtitle.text = text }
    fun setChannel(channel: Channel) = avatar.setChannel(channel)

    fun setBackButtonClickListener(listener: ClickListener) = backButton.setOnClickListener { listener.onClick() }
    fun setAvatarClickListener(listener: ClickListener) = avatar.setOnClickListener { listener.onClick() }
    fun setTitleClickListener(listener: ClickListener) = title.setOnClickListener { listener.onClick() }
    fun setSubtitleClickListener(listener: ClickListener) = subtitle.setOnClickListener { listener.onClick() }
}
