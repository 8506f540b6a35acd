// Stand-in for the GetStream chat state extensions (io.getstream:stream-chat-android-state), not served here.
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.StateFlow

/** State across channels: how many of the user's channels have unread messages. */
class GlobalState internal constructor(val channelUnreadCount: StateFlow<Int>)

val ChatClient.globalState: GlobalState get() = GlobalState(channelUnreadCount)
