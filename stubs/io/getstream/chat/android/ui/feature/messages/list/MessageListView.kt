// Stand-in for the GetStream chat UI message list (io.getstream:stream-chat-android-ui-components), not served
// here: the conversation's messages with date separators; a long press on a message offers reply, edit, pin,
// delete and flag, which go to the handlers the screen and the view model set.
package io.getstream.chat.android.ui.feature.messages.list

import android.app.AlertDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.ModeratedMessageOption
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryResultItem
import io.getstream.result.Result
import java.util.Date

class MessageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    fun interface MessageReplyHandler { fun onMessageReply(cid: String, message: Message) }
    fun interface MessageEditHandler { fun onMessageEdit(message: Message) }
    fun interface MessageDeleteHandler { fun onMessageDelete(message: Message) }
    fun interface MessagePinHandler { fun onMessagePin(message: Message, pin: Boolean) }
    fun interface MessageFlagHandler { fun onMessageFlag(message: Message, onResult: (Result<Message>) -> Unit) }
    fun interface ConfirmDeleteMessageHandler { fun onConfirmDeleteMessage(message: Message, confirmCallback: () -> Unit) }
    fun interface ConfirmFlagMessageHandler { fun onConfirmFlagMessage(message: Message, confirmCallback: () -> Unit) }
    fun interface FlagMessageResultHandler { fun onHandleResult(result: Result<Message>) }
    fun interface ModeratedMessageHandler { fun onModeratedMessageOptionSelected(message: Message, action: ModeratedMessageOption) }
    fun interface AttachmentReplyOptionHandler { fun onReplyOptionClick(result: AttachmentGalleryResultItem) }

    /** A row of the list: a day separator or a message. */
    sealed class Item {
        data class DateSeparator(val date: Date) : Item()
        data class MessageItem(val message: Message) : Item()
    }

    private var replyHandler: MessageReplyHandler? = null
    private var editHandler: MessageEditHandler? = null
    private var deleteHandler: MessageDeleteHandler? = null
    private var pinHandler: MessagePinHandler? = null
    private var flagHandler: MessageFlagHandler? = null
    private var confirmDeleteHandler: ConfirmDeleteMessageHandler? = null
    private var confirmFlagHandler: ConfirmFlagMessageHandler? = null
    private var flagResultHandler: FlagMessageResultHandler? = null
    private var moderatedMessageHandler: ModeratedMessageHandler? = null
    private var attachmentReplyHandler: AttachmentReplyOptionHandler? = null

    var items: List<Item> = emptyList()
        private set
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
    }
    private val adapter = Adapter()

    init {
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMessageReplyHandler(handler: MessageReplyHandler) { replyHandler = handler }
    fun setMessageEditHandler(handler: MessageEditHandler) { editHandler = handler }
    fun setMessageDeleteHandler(handler: MessageDeleteHandler) { deleteHandler = handler }
    fun setMessagePinHandler(handler: MessagePinHandler) { pinHandler = handler }
    fun setMessageFlagHandler(handler: MessageFlagHandler) { flagHandler = handler }
    fun setConfirmDeleteMessageHandler(handler: ConfirmDeleteMessageHandler) { confirmDeleteHandler = handler }
    fun setConfirmFlagMessageHandler(handler: ConfirmFlagMessageHandler) { confirmFlagHandler = handler }
    fun setFlagMessageResultHandler(handler: FlagMessageResultHandler) { flagResultHandler = handler }
    fun setModeratedMessageHandler(handler: ModeratedMessageHandler) { moderatedMessageHandler = handler }
    fun setAttachmentReplyOptionClickHandler(handler: AttachmentReplyOptionHandler) { attachmentReplyHandler = handler }

    /** Shows [items]; scrolls to the message [scrollToMessageId] when given, else to the end. */
    fun showItems(items: List<Item>, scrollToMessageId: String? = null) {
        this.items = items
        adapter.notifyDataSetChanged()
        val target = items.indexOfFirst { it is Item.MessageItem && it.message.id == scrollToMessageId }
        val position = if (target >= 0) target else items.size - 1
        if (position >= 0) recyclerView.scrollToPosition(position)
    }

    /** The actions a user can take on [message]: what a long press offers. */
    fun messageOptions(message: Message): List<Pair<String, () -> Unit>> {
        val mine = ChatClient.isInitialized && ChatClient.instance().getCurrentUser()?.id == message.user.id
        val options = mutableListOf<Pair<String, () -> Unit>>()
        if (message.deletedAt != null) return options
        options += "Reply" to { replyHandler?.onMessageReply(message.cid, message); Unit }
        options += (if (message.pinned) "Unpin" else "Pin") to { pinHandler?.onMessagePin(message, !message.pinned); Unit }
        if (mine) {
            options += "Edit" to { editHandler?.onMessageEdit(message); Unit }
            options += "Delete" to {
                val delete = { deleteHandler?.onMessageDelete(message); Unit }
                // With no confirm handler set, this stub deletes the message at once, unlike the
                // library's MessageListView, which by default first asks for confirmation in a
                // dialog.
                confirmDeleteHandler?.onConfirmDeleteMessage(message, delete) ?: delete()
            }
        } else {
            options += "Flag" to {
                val flag = { flagHandler?.onMessageFlag(message) { result -> flagResultHandler?.onHandleResult(result) }; Unit }
                // With no confirm handler set, this stub flags the message at once, unlike the
                // library's MessageListView, which by default first asks for confirmation in a
                // dialog.
                confirmFlagHandler?.onConfirmFlagMessage(message, flag) ?: flag()
            }
        }
        return options
    }

    private fun showOptions(message: Message) {
        val options = messageOptions(message)
        if (options.isEmpty()) return
        AlertDialog.Builder(context)
            .setItems(options.map { it.first }.toTypedArray()) { _, which -> options[which].second() }
            .show()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(32, 16, 32, 16)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            when (val item = items[position]) {
                is Item.DateSeparator -> {
                    view.text = DateFormat.getMediumDateFormat(context).format(item.date)
                    view.textAlignment = TEXT_ALIGNMENT_CENTER
                    view.setOnLongClickListener(null)
                }
                is Item.MessageItem -> {
                    val m = item.message
                    val body = if (m.deletedAt != null) "Message deleted" else m.text
                    val pin = if (m.pinned) " [pinned]" else ""
                    val attachments = if (m.attachments.isEmpty()) "" else " (${m.attachments.size} attachment(s))"
                    view.text = "${m.user.name.ifEmpty { m.user.id }}: $body$attachments$pin"
                    view.textAlignment = TEXT_ALIGNMENT_VIEW_START
                    view.setOnLongClickListener { showOptions(m); true }
                }
            }
        }
    }
}
