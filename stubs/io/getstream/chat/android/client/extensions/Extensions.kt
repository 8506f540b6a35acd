// Stand-in for GetStream chat client extensions (stream-chat-android-client), not served here.
package io.getstream.chat.android.client.extensions

import io.getstream.chat.android.models.Message
import java.util.Date

/** "messaging:abc" gives ("messaging", "abc"); a cid without both parts throws. */
fun String.cidToTypeAndId(): Pair<String, String> {
    val i = indexOf(':')
    require(i > 0 && i < length - 1) { "cid \"$this\" is not of the form type:id" }
    return substring(0, i) to substring(i + 1)
}

fun Message.getCreatedAtOrThrow(): Date =
    createdAt ?: createdLocallyAt ?: throw IllegalStateException("Message $id has no creation time")
