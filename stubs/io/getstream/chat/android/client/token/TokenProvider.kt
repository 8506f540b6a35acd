// Stand-in for the GetStream chat token provider (stream-chat-android-client), not served here.
package io.getstream.chat.android.client.token

/** Gives the user's chat token; the client calls it off the main thread when it connects. */
interface TokenProvider {
    fun loadToken(): String
}
