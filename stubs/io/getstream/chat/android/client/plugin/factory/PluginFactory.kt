// Stand-in for the GetStream chat client plugin hook (stream-chat-android-client), not served here.
package io.getstream.chat.android.client.plugin.factory

import io.getstream.chat.android.client.ChatClient

/** Something the client builder adds to the client it builds. */
interface PluginFactory {
    fun attach(client: ChatClient)
}
