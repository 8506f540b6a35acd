// Stand-in for the GetStream chat UI message states (io.getstream:stream-chat-android-ui-components), not served
// here: the composer's message actions and the message list's mode.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/** An action the user takes on a message, performed by the composer. */
sealed class MessageAction {
    abstract val message: Message
}

data class Reply(override val message: Message) : MessageAction()

data class Edit(override val message: Message) : MessageAction()

sealed class MessageMode {
    object Normal : MessageMode()
    data class MessageThread(val parentMessage: Message) : MessageMode()
}
