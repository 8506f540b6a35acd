// Stand-in for the GetStream chat state plugin config (io.getstream:stream-chat-android-state), not served here.
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
)
