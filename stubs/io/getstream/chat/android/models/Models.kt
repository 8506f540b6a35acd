// Stand-in for the GetStream chat models (io.getstream:stream-chat-android-client), which are not served here:
// the model classes the app's code names, with the fields it reads, written from its callers.
package io.getstream.chat.android.models

import java.util.Date

data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val invisible: Boolean = false,
    val online: Boolean = false,
    val teams: List<String> = emptyList(),
    val lastActive: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    class Builder(private var user: User) {
        fun withName(name: String) = apply { user = user.copy(name = name) }
        fun withImage(image: String) = apply { user = user.copy(image = image) }
        fun withOnline(online: Boolean) = apply { user = user.copy(online = online) }
        fun withInvisible(invisible: Boolean) = apply { user = user.copy(invisible = invisible) }
        fun build(): User = user
    }
}

data class Member(
    val user: User,
    val createdAt: Date? = null,
)

data class Attachment(
    val name: String? = null,
    val type: String? = null,
    val mimeType: String? = null,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
    val thumbUrl: String? = null,
    val fileSize: Int = 0,
)

/**
 * Only the fields listed here exist. The Stream SDK Message also has fields such as replyCount,
 * latestReactions and reactionCounts, and code that reads them does not compile against this stub.
 */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val user: User = User(),
    val parentId: String? = null,
    val replyMessageId: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinnedBy: User? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val createdAt: Date? = null,
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val unreadCount: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String get() = if (type.isEmpty() || id.isEmpty()) "" else "$type:$id"

    /** The extra field [key] when it holds a [T], else [default]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtraValue(key: String, default: T): T = (extraData[key] as? T) ?: default
}

/** The channel's own data without members and messages. */
data class ChannelData(
    val id: String,
    val type: String,
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val memberCount: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val cid: String get() = "$type:$id"
}

enum class PushProvider { FIREBASE }

data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)
