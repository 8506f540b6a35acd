// Stand-in for the GetStream chat feature toggles (stream-chat-android-client), not served here: toggles are
// off unless set.
package io.getstream.chat.android.client.utils.internal.toggle

object ToggleService {
    private val toggles = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

    fun setToggle(key: String, enabled: Boolean) { toggles[key] = enabled }

    fun isEnabled(key: String): Boolean = toggles[key] ?: false
}
