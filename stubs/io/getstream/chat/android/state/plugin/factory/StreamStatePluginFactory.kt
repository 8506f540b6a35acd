// Stand-in for the GetStream chat state plugin (io.getstream:stream-chat-android-state), not served here: the
// stand-in client keeps its state itself, so attaching only refreshes the unread count.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(val config: StatePluginConfig, val appContext: Context) : PluginFactory {
    override fun attach(client: ChatClient) = client.refreshUnread()
}
