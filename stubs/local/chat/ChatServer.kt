// A stand-in replacement for the GetStream chat server, which can't be had here: an in-process, in-memory
// store of users, channels, messages, read marks and push devices that the local ChatClient stand-in
// (io.getstream.chat.android.client) talks to. The app's backend (or a test) registers chat users with
// their teams through [upsertUser], as the real backend does on its side; another user's message can be
// sent with [sendMessage].
package local.chat

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class ChatServerException(message: String) : Exception(message)

object ChatServer {

    private class ChannelRec(
        val type: String, val id: String, val createdBy: String, val createdAt: Date,
        val members: MutableList<Pair<String, Date>>, val extra: MutableMap<String, Any>,
    ) {
        val cid get() = "$type:$id"
    }

    /** What the server tells a connected client: a message was added to a channel the user belongs to. */
    fun interface Listener {
        /**
         * The real service pushes a message.new event over each client's WebSocket connection.
         * This stub instead calls every registered listener directly, once for each channel
         * member, including the sender. The calls run on the thread that called sendMessage, after
         * its lock is released.
         */
        fun onNewMessage(userId: String, channel: Channel, message: Message)
    }

    private val users = linkedMapOf<String, User>()
    private val channels = linkedMapOf<String, ChannelRec>()
    private val messages = linkedMapOf<String, Message>()
    private val reads = hashMapOf<Pair<String, String>, Date>()
    private val devices = hashMapOf<String, MutableList<Device>>()
    private val flags = mutableListOf<Pair<String, String>>()
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) { listeners += listener }
    fun removeListener(listener: Listener) { listeners -= listener }

    /** Creates or updates a chat user, as the app's backend does when it hands out chat tokens. */
    @Synchronized
    fun upsertUser(id: String, name: String = "", image: String = "", teams: List<String>? = null): User {
        val old = users[id] ?: User(id = id)
        val user = old.copy(name = name.ifEmpty { old.name }, image = image.ifEmpty { old.image }, teams = teams ?: old.teams)
        users[id] = user
        return user
    }

    @Synchronized
    fun user(id: String): User? = users[id]

    /** The user id a chat token was issued for (the `user_id` claim of its JWT payload), or null. */
    fun tokenUserId(token: String): String? = try {
        // Only the JWT payload's user_id claim is read; the signature is not checked. The real
        // service verifies the token's signature against the app's API secret and rejects tokens
        // that fail.
        val payload = token.split('.')[1]
        JSONObject(String(Base64.getUrlDecoder().decode(payload.trimEnd('=')))).optString("user_id").ifEmpty { null }
    } catch (e: Exception) {
        null
    }

    /** Connects [user] with [token]: the token must be issued for that user; the stored user is updated. */
    @Synchronized
    fun connect(user: User, token: String): User {
        if (user.id.isEmpty()) throw ChatServerException("User id is empty")
        if (tokenUserId(token) != user.id) throw ChatServerException("Token is not valid for user ${user.id}")
        val old = users[user.id]
        val merged = user.copy(
            name = user.name.ifEmpty { old?.name.orEmpty() },
            image = user.image.ifEmpty { old?.image.orEmpty() },
            teams = old?.teams ?: user.teams,
            online = !user.invisible,
            lastActive = Date(),
        )
        users[user.id] = merged
        return merged
    }

    @Synchronized
    fun disconnect(userId: String) {
        users[userId]?.let { users[userId] = it.copy(online = false, lastActive = Date()) }
    }

    /** Updates a user's name, image and presence; the teams stay as the backend set them. */
    @Synchronized
    fun updateUser(user: User): User {
        val old = users[user.id] ?: throw ChatServerException("User ${user.id} not found")
        val updated = old.copy(name = user.name, image = user.image, invisible = user.invisible,
            online = user.online && !user.invisible, extraData = user.extraData)
        users[user.id] = updated
        return updated
    }

    @Synchronized
    fun queryUsers(filter: FilterObject, sort: QuerySortByField<User>?, offset: Int, limit: Int): List<User> {
        var list = users.values.filter { u -> filter.matches { userField(u, it) } }
        if (sort != null) {
            list = list.sortedBy { userField(it, sort.fieldName)?.toString()?.lowercase() }
            if (!sort.ascending) list = list.reversed()
        }
        return list.drop(offset).take(limit)
    }

    private fun userField(u: User, name: String): Any? = when (name) {
        "id" -> u.id
        "name" -> u.name
        "teams" -> u.teams
        "online" -> u.online
        else -> u.extraData[name]
    }

    /**
     * Creates a channel. With an empty [id] the channel is the one distinct channel of exactly these members
     * (made once, id "!members-..."), as a direct-message or group channel.
     */
    @Synchronized
    fun createChannel(type: String, id: String, memberIds: List<String>, extra: Map<String, Any>, createdBy: String): Channel {
        val ids = (memberIds + createdBy).distinct()
        ids.forEach { if (it !in users) throw ChatServerException("User $it not found") }
        val channelId = id.ifEmpty { "!members-" + UUID.nameUUIDFromBytes(ids.sorted().joinToString(",").toByteArray()) }
        val cid = "$type:$channelId"
        val existing = channels[cid]
        if (existing != null) {
            if (existing.members.none { it.first == createdBy }) throw ChatServerException("Not a member of $cid")
            existing.extra.putAll(extra)
            return channel(existing, createdBy)
        }
        val now = Date()
        val rec = ChannelRec(type, channelId, createdBy, now, ids.map { it to now }.toMutableList(), extra.toMutableMap())
        channels[cid] = rec
        return channel(rec, createdBy)
    }

    @Synchronized
    fun getChannel(cid: String, userId: String): Channel = channel(member(cid, userId), userId)

    @Synchronized
    fun updateChannel(cid: String, userId: String, extra: Map<String, Any>): Channel {
        val rec = member(cid, userId)
        rec.extra.putAll(extra)
        return channel(rec, userId)
    }

    @Synchronized
    fun deleteChannel(cid: String, userId: String): Channel {
        val rec = member(cid, userId)
        val result = channel(rec, userId)
        channels.remove(cid)
        messages.values.removeAll { it.cid == cid }
        return result
    }

    /** Channels that match [filter] and that [userId] belongs to, latest activity first. */
    @Synchronized
    fun queryChannels(filter: FilterObject?, userId: String): List<Channel> =
        channels.values
            .filter { rec -> rec.members.any { it.first == userId } }
            .filter { rec -> filter == null || filter.matches { channelField(rec, it) } }
            .sortedByDescending { rec -> lastMessageAt(rec.cid) ?: rec.createdAt }
            .map { channel(it, userId) }

    private fun channelField(rec: ChannelRec, name: String): Any? = when (name) {
        "type" -> rec.type
        "id" -> rec.id
        "cid" -> rec.cid
        "members" -> rec.members.map { it.first }
        "member_count" -> rec.members.size
        "created_by_id" -> rec.createdBy
        else -> rec.extra[name]
    }

    @Synchronized
    fun addMembers(cid: String, userId: String, memberIds: List<String>): Channel {
        val rec = member(cid, userId)
        memberIds.filter { id -> rec.members.none { it.first == id } }.forEach { rec.members += it to Date() }
        return channel(rec, userId)
    }

    @Synchronized
    fun removeMembers(cid: String, userId: String, memberIds: List<String>): Channel {
        val rec = member(cid, userId)
        rec.members.removeAll { it.first in memberIds }
        return channel(rec, userId)
    }

    /** Adds a message of [userId] to the channel and tells connected members about it. */
    fun sendMessage(cid: String, userId: String, text: String, attachments: List<Attachment> = emptyList(),
                    parentId: String? = null, id: String = "", replyMessageId: String? = null): Message {
        val (message, channel, memberIds) = synchronized(this) {
            val rec = member(cid, userId)
            val now = Date()
            val m = Message(id = id.ifEmpty { UUID.randomUUID().toString() }, cid = cid, text = text,
                user = users.getValue(userId), parentId = parentId, replyMessageId = replyMessageId, attachments = attachments, createdAt = now)
            messages[m.id] = m
            reads[userId to cid] = now
            Triple(m, channel(rec, userId), rec.members.map { it.first })
        }
        memberIds.forEach { member -> listeners.forEach { it.onNewMessage(member, channel, message) } }
        return message
    }

    @Synchronized
    fun updateMessage(messageId: String, userId: String, text: String): Message {
        val m = ownMessage(messageId, userId)
        return m.copy(text = text, updatedAt = Date()).also { messages[m.id] = it }
    }

    @Synchronized
    fun deleteMessage(messageId: String, userId: String): Message {
        val m = ownMessage(messageId, userId)
        return m.copy(text = "", attachments = emptyList(), deletedAt = Date()).also { messages[m.id] = it }
    }

    @Synchronized
    fun pinMessage(messageId: String, userId: String, pinned: Boolean): Message {
        val m = messages[messageId] ?: throw ChatServerException("Message $messageId not found")
        member(m.cid, userId)
        val updated = if (pinned) m.copy(pinned = true, pinnedAt = Date(), pinnedBy = users[userId])
        else m.copy(pinned = false, pinnedAt = null, pinnedBy = null)
        messages[m.id] = updated
        return updated
    }

    @Synchronized
    fun flagMessage(messageId: String, userId: String): Message {
        val m = messages[messageId] ?: throw ChatServerException("Message $messageId not found")
        member(m.cid, userId)
        if (flags.none { it == messageId to userId }) flags += messageId to userId
        return m
    }

    @Synchronized
    fun messages(cid: String, userId: String): List<Message> {
        member(cid, userId)
        return messages.values.filter { it.cid == cid }.sortedBy { it.createdAt }
    }

    @Synchronized
    fun pinnedMessages(cid: String, userId: String): List<Message> =
        messages(cid, userId).filter { it.pinned && it.deletedAt == null }.sortedByDescending { it.pinnedAt }

    @Synchronized
    fun message(messageId: String): Message? = messages[messageId]

    @Synchronized
    fun markRead(cid: String, userId: String, messageId: String? = null) {
        member(cid, userId)
        val at = messageId?.let { messages[it]?.createdAt } ?: Date()
        val old = reads[userId to cid]
        if (old == null || old.before(at)) reads[userId to cid] = at
    }

    /** How many of the user's channels have messages from others after the user's read mark. */
    @Synchronized
    fun unreadChannels(userId: String): Int = channels.values.count { rec ->
        rec.members.any { it.first == userId } && unread(rec.cid, userId) > 0
    }

    private fun unread(cid: String, userId: String): Int {
        val read = reads[userId to cid]
        return messages.values.count { it.cid == cid && it.user.id != userId && it.deletedAt == null && (read == null || it.createdAt!!.after(read)) }
    }

    @Synchronized
    fun addDevice(userId: String, device: Device) {
        val list = devices.getOrPut(userId) { mutableListOf() }
        list.removeAll { it.token == device.token }
        list += device
    }

    @Synchronized
    fun deleteDevice(userId: String, device: Device): Boolean =
        devices[userId]?.removeAll { it.token == device.token && it.pushProvider == device.pushProvider } == true

    @Synchronized
    fun devices(userId: String): List<Device> = devices[userId].orEmpty().toList()

    /** Forgets everything (a fresh server). */
    @Synchronized
    fun reset() {
        users.clear(); channels.clear(); messages.clear(); reads.clear(); devices.clear(); flags.clear()
    }

    private fun member(cid: String, userId: String): ChannelRec {
        val rec = channels[cid] ?: throw ChatServerException("Channel $cid not found")
        if (rec.members.none { it.first == userId }) throw ChatServerException("User $userId is not a member of $cid")
        return rec
    }

    private fun ownMessage(messageId: String, userId: String): Message {
        val m = messages[messageId] ?: throw ChatServerException("Message $messageId not found")
        if (m.user.id != userId) throw ChatServerException("Only the author can change message $messageId")
        return m
    }

    private fun lastMessageAt(cid: String): Date? = messages.values.filter { it.cid == cid }.maxOfOrNull { it.createdAt!! }

    private fun channel(rec: ChannelRec, userId: String): Channel = Channel(
        id = rec.id,
        type = rec.type,
        name = rec.extra["name"] as? String ?: "",
        image = rec.extra["image"] as? String ?: "",
        createdBy = users[rec.createdBy] ?: User(id = rec.createdBy),
        createdAt = rec.createdAt,
        members = rec.members.map { (id, at) -> Member(users[id] ?: User(id = id), at) },
        messages = messages.values.filter { it.cid == rec.cid }.sortedBy { it.createdAt },
        unreadCount = unread(rec.cid, userId),
        extraData = rec.extra.toMap(),
    )
}
