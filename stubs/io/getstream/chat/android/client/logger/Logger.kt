// Stand-in for the GetStream chat client logging hooks (stream-chat-android-client), not served here.
package io.getstream.chat.android.client.logger

/** Levels from most to least verbose; NOTHING turns the client's logging off. */
enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }

/** Receives the client's log lines at or above the builder's log level. */
interface ChatLoggerHandler {
    fun logT(throwable: Throwable)
    fun logT(tag: Any, throwable: Throwable)
    fun logI(tag: Any, message: String)
    fun logD(tag: Any, message: String)
    fun logW(tag: Any, message: String)
    fun logE(tag: Any, message: String)
    fun logE(tag: Any, message: String, throwable: Throwable)
}
