// Stand-in for the GetStream chat UI conversation view models (io.getstream:stream-chat-android-ui-components),
// not served here: message list, header and composer of one channel, done through the ChatClient stand-in and
// its in-process chat server, with their bindings to the stand-in views.
package io.getstream.chat.android.ui.viewmodel.messages

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.Disposable
import io.getstream.chat.android.client.extensions.getCreatedAtOrThrow
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.ChatUI
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.result.Result
import local.chat.ChatServer

private fun client(): ChatClient? = if (ChatClient.isInitialized) ChatClient.instance() else null

/**
 * The messages of channel [cid]; [messageId] is the message to show first (from a notification or a pin).
 * A reply chosen in the list goes to [messageActions], which the channel's composer shares.
 */
class MessageListViewModel(
    val cid: String,
    val messageId: String? = null,
    private val messageActions: MutableLiveData<MessageAction?>,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        /**
         * This stub's Result holds the plain message list, while the library's Result state wraps
         * prepared list items.
         */
        data class Result(val messages: List<Message>) : State()
        object NavigateUp : State()
    }

    /**
     * This stub has only these seven events; the library's Event class has more, such as one sent
     * when the end of the list is reached so that older messages load.
     */
    sealed class Event {
        object BackButtonPressed : Event()
        data class ReplyMessage(val repliedMessage: Message) : Event()
        data class DeleteMessage(val message: Message) : Event()
        data class RetryMessage(val message: Message) : Event()
        data class PinMessage(val message: Message) : Event()
        data class UnpinMessage(val message: Message) : Event()
        data class FlagMessage(val message: Message, val resultHandler: (io.getstream.result.Result<Message>) -> Unit) : Event()
    }

    fun interface DateSeparatorHandler {
        fun shouldAddDateSeparator(previousMessage: Message?, message: Message): Boolean
    }

    private val _state = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = _state
    private val _mode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val mode: LiveData<MessageMode> = _mode

    private var deletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE
    /**
     * In this stub the default handler asks for a separator only above the first message; the
     * library's default also adds one between messages that are far apart in time.
     */
    private var dateSeparatorHandler: DateSeparatorHandler? = DateSeparatorHandler { previous, _ -> previous == null }
    /**
     * With no handler, threads get no separators in this stub; the library also has a default
     * handler for threads.
     */
    private var threadDateSeparatorHandler: DateSeparatorHandler? = null
    private var messages: List<Message> = emptyList()
    private val subscription: Disposable? = client()?.subscribe { event -> if (event.cid == cid) load() }

    init {
        load()
    }

    /**
     * Each load fetches the channel's whole message list in one call and marks the channel read;
     * the library loads the latest page and pages in older messages on request.
     */
    private fun load() {
        val client = client() ?: return
        client.call {
            val list = ChatServer.messages(cid, client.userId())
            ChatServer.markRead(cid, client.userId())
            client.refreshUnread()
            list
        }.enqueue { result ->
            if (result is Result.Success) {
                messages = result.value
                _state.value = State.Result(visible(messages))
            }
        }
    }

    private fun visible(list: List<Message>): List<Message> {
        val me = client()?.getCurrentUser()?.id
        return list.filter { m ->
            m.deletedAt == null || when (deletedMessageVisibility) {
                DeletedMessageVisibility.ALWAYS_VISIBLE -> true
                DeletedMessageVisibility.VISIBLE_FOR_CURRENT_USER -> m.user.id == me
                DeletedMessageVisibility.ALWAYS_HIDDEN -> false
            }
        }
    }

    fun setDeletedMessageVisibility(deletedMessageVisibility: DeletedMessageVisibility) {
        this.deletedMessageVisibility = deletedMessageVisibility
        if (_state.value is State.Result) _state.value = State.Result(visible(messages))
    }

    fun setDateSeparatorHandler(handler: DateSeparatorHandler?) { dateSeparatorHandler = handler }

    fun setThreadDateSeparatorHandler(handler: DateSeparatorHandler?) { threadDateSeparatorHandler = handler }

    fun getMessageById(messageId: String): Message? = messages.firstOrNull { it.id == messageId }

    /** The rows to show for [list]: each message, after a day separator where the handler asks for one. */
    fun listItems(list: List<Message>): List<MessageListView.Item> {
        val handler = if (_mode.value is MessageMode.MessageThread) threadDateSeparatorHandler else dateSeparatorHandler
        val items = mutableListOf<MessageListView.Item>()
        var previous: Message? = null
        for (m in list) {
            if (handler?.shouldAddDateSeparator(previous, m) == true) items += MessageListView.Item.DateSeparator(m.getCreatedAtOrThrow())
            items += MessageListView.Item.MessageItem(m)
            previous = m
        }
        return items
    }

    fun onEvent(event: Event) {
        val client = client() ?: return
        when (event) {
            Event.BackButtonPressed ->
                if (_mode.value is MessageMode.MessageThread) _mode.value = MessageMode.Normal
                else _state.value = State.NavigateUp
            is Event.ReplyMessage -> messageActions.value = Reply(event.repliedMessage)
            is Event.DeleteMessage -> client.call { ChatServer.deleteMessage(event.message.id, client.userId()) }.enqueue { load() }
            is Event.RetryMessage -> client.channel(cid).sendMessage(event.message).enqueue { load() }
            is Event.PinMessage -> client.call { ChatServer.pinMessage(event.message.id, client.userId(), true) }.enqueue { load() }
            is Event.UnpinMessage -> client.call { ChatServer.pinMessage(event.message.id, client.userId(), false) }.enqueue { load() }
            is Event.FlagMessage -> client.call { ChatServer.flagMessage(event.message.id, client.userId()) }.enqueue { event.resultHandler(it) }
        }
    }

    override fun onCleared() {
        subscription?.dispose()
    }
}

/** Title and subtitle of the conversation: the channel's name and members, or the active thread. */
class MessageListHeaderViewModel(val cid: String) : ViewModel() {
    private val _channel = MutableLiveData<Channel>()
    val channel: LiveData<Channel> = _channel
    private val _activeThread = MutableLiveData<Message?>(null)
    val activeThread: LiveData<Message?> = _activeThread
    private val subscription: Disposable? = client()?.subscribe { event -> if (event.cid == cid) load() }

    init {
        load()
    }

    private fun load() {
        val client = client() ?: return
        client.call { ChatServer.getChannel(cid, client.userId()) }.enqueue { result ->
            if (result is Result.Success) _channel.value = result.value
        }
    }

    fun setActiveThread(message: Message) { _activeThread.value = message }

    fun resetThread() { _activeThread.value = null }

    override fun onCleared() {
        subscription?.dispose()
    }
}

/** The text being written, and what it will do: a new message, a reply, an edit, or a thread reply. */
class MessageComposerViewModel(val cid: String, private val _messageActions: MutableLiveData<MessageAction?>) : ViewModel() {
    private val _messageInput = MutableLiveData("")
    val messageInput: LiveData<String> = _messageInput
    private val _messageMode = MutableLiveData<MessageMode>(MessageMode.Normal)
    val messageMode: LiveData<MessageMode> = _messageMode
    val messageActions: LiveData<MessageAction?> = _messageActions

    fun setMessageInput(value: String) { _messageInput.value = value }

    fun setMessageMode(messageMode: MessageMode) { _messageMode.value = messageMode }

    fun leaveThread() { _messageMode.value = MessageMode.Normal }

    /** Reply quotes the message; Edit puts its text in the field to change it. */
    fun performMessageAction(messageAction: MessageAction) {
        _messageActions.value = messageAction
        if (messageAction is Edit) _messageInput.value = messageAction.message.text
    }

    fun dismissMessageActions() {
        if (_messageActions.value is Edit) _messageInput.value = ""
        _messageActions.value = null
    }

    /** A message of [message] text for this channel, in the active thread if any. */
    fun buildNewMessage(message: String): Message =
        Message(cid = cid, text = message, parentId = (_messageMode.value as? MessageMode.MessageThread)?.parentMessage?.id)

    /** Sends [message] (as a reply when replying), or saves the edited message when editing; the field is cleared. */
    fun sendMessage(message: Message, onResult: (Result<Message>) -> Unit = {}) {
        val client = client() ?: return
        val action = _messageActions.value
        val call = if (action is Edit) client.call { ChatServer.updateMessage(action.message.id, client.userId(), message.text) }
        else client.channel(cid).sendMessage(if (action is Reply) message.copy(replyMessageId = action.message.id) else message)
        _messageActions.value = null
        _messageInput.value = ""
        call.enqueue { onResult(it) }
    }
}

class MessageListViewModelFactory @JvmOverloads constructor(
    private val context: Context,
    private val cid: String,
    private val messageId: String? = null,
) : ViewModelProvider.Factory {
    private val messageActions = MutableLiveData<MessageAction?>(null)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListViewModel::class.java -> MessageListViewModel(cid, messageId, messageActions)
        MessageListHeaderViewModel::class.java -> MessageListHeaderViewModel(cid)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(cid, messageActions)
        else -> throw IllegalArgumentException("MessageListViewModelFactory can't create ${modelClass.simpleName}")
    } as T
}

fun MessageListViewModel.bindView(view: MessageListView, lifecycleOwner: LifecycleOwner) {
    view.setMessageReplyHandler { _, message -> onEvent(MessageListViewModel.Event.ReplyMessage(message)) }
    view.setMessageDeleteHandler { onEvent(MessageListViewModel.Event.DeleteMessage(it)) }
    view.setMessagePinHandler { message, pin ->
        onEvent(if (pin) MessageListViewModel.Event.PinMessage(message) else MessageListViewModel.Event.UnpinMessage(message))
    }
    view.setMessageFlagHandler { message, onResult -> onEvent(MessageListViewModel.Event.FlagMessage(message, onResult)) }
    var scrolled = false
    state.observe(lifecycleOwner) { state ->
        if (state is MessageListViewModel.State.Result) {
            view.showItems(listItems(state.messages), if (scrolled) null else messageId)
            scrolled = true
        }
    }
}

fun MessageListHeaderViewModel.bindView(view: MessageListHeaderView, lifecycleOwner: LifecycleOwner) {
    fun render() {
        val channel = channel.value ?: return
        val me = client()?.getCurrentUser()
        view.setChannel(channel)
        view.setTitle(ChatUI.getChannelNameFormatter().formatChannelName(channel, me))
        val thread = activeThread.value
        // The subtitle is fixed English text in this stub; the library takes it from localized
        // string resources.
        view.setSubtitle(
            if (thread != null) "Thread reply with ${thread.user.name}"
            else "${channel.members.size} members, ${channel.members.count { it.user.online }} online"
        )
    }
    channel.observe(lifecycleOwner) { render() }
    activeThread.observe(lifecycleOwner) { render() }
}

fun MessageComposerViewModel.bindView(view: MessageComposerView, lifecycleOwner: LifecycleOwner) {
    view.setSendMessageListener { text -> sendMessage(buildNewMessage(text)) }
    messageInput.observe(lifecycleOwner) { view.setInput(it) }
    messageActions.observe(lifecycleOwner) { action ->
        view.setNote(
            when (action) {
                is Reply -> "Reply to ${action.message.user.name}: ${action.message.text}"
                is Edit -> "Edit message"
                null -> null
            }
        )
    }
}
