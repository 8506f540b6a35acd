// Stand-in for the GetStream chat UI channel list header (io.getstream:stream-chat-android-ui-components), not
// served here: the user's avatar, a title and an action button.
package io.getstream.chat.android.ui.feature.channels.header

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView

class ChannelListHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val avatar = UserAvatarView(context)
    private val title = TextView(context)
    private val actionButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_input_add)
        contentDescription = "New chat"
    }
    private var onlineTitle: String = ""
    private var offlineTitle: String = "Waiting for network"

    init {
        orientation = HORIZONTAL
        addView(avatar, LayoutParams(96, 96))
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    val titleText: CharSequence get() = title.text

    fun setOnlineTitle(title: String) {
        onlineTitle = title
        this.title.text = title
    }

    fun setUser(user: User?) {
        if (user != null) avatar.setUser(user)
    }

    /** Shows the online title when connected, else a waiting title. */
    fun showConnected(connected: Boolean) {
        title.text = if (connected) onlineTitle else offlineTitle
    }

    fun setOnActionButtonClickListener(listener: () -> Unit) {
        actionButton.setOnClickListener { listener() }
    }

    fun setOnUserAvatarClickListener(listener: () -> Unit) {
        avatar.setOnClickListener { listener() }
    }
}
