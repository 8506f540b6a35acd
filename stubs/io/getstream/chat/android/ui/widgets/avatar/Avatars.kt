// Stand-in for the GetStream chat UI avatar widgets (io.getstream:stream-chat-android-ui-components), not served
// here: image views that show a user's or a channel's picture.
package io.getstream.chat.android.ui.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.avatar.AvatarView

class UserAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AvatarView(context, attrs, defStyleAttr) {

    var user: User? = null
        private set

    fun setUser(user: User) {
        this.user = user
        setUserData(user)
    }
}

class ChannelAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AvatarView(context, attrs, defStyleAttr) {

    var channel: Channel? = null
        private set

    /** The channel's image, else the picture of its first other member. */
    fun setChannel(channel: Channel) {
        this.channel = channel
        val me = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser() else null
        val image = channel.image.ifBlank {
            channel.members.map { it.user }.firstOrNull { it.id != me?.id }?.image.orEmpty()
        }
        showImage(image, ChatUI.getChannelNameFormatter().formatChannelName(channel, me))
    }
}
