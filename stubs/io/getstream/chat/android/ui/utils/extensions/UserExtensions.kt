// Stand-in for a GetStream chat UI extension (io.getstream:stream-chat-android-ui-components), not served here.
package io.getstream.chat.android.ui.utils.extensions

import android.content.Context
import android.text.format.DateUtils
import io.getstream.chat.android.models.User

/** "Online", "Last seen <time ago>" or "Offline". */
fun User.getLastSeenText(context: Context): String = when {
    online && !invisible -> "Online"
    lastActive != null -> "Last seen " + DateUtils.getRelativeTimeSpanString(lastActive.time).toString()
    else -> "Offline"
}
