// Stand-in for the GetStream chat UI pinned messages view model (io.getstream:stream-chat-android-ui-components),
// not served here: reads the channel's pinned messages from the in-process chat server stand-in.
package io.getstream.chat.android.ui.viewmodel.pinned

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.PinnedMessageListView
import io.getstream.result.Result
import local.chat.ChatServer

/** The pinned messages of channel [cid]; none when [cid] is null. */
class PinnedMessageListViewModel(val cid: String?) : ViewModel() {
    private val _messages = MutableLiveData<List<Message>>()
    val messages: LiveData<List<Message>> = _messages

    init {
        load()
    }

    fun load() {
        if (!ChatClient.isInitialized || cid == null) {
            _messages.value = emptyList()
            return
        }
        val client = ChatClient.instance()
        // Loads every pinned message in one call and turns a failure into an empty list; the
        // library's view model loads them page by page and reports loading and errors in its
        // state.
        client.call { ChatServer.pinnedMessages(cid, client.userId()) }.enqueue { result ->
            _messages.value = if (result is Result.Success) result.value else emptyList()
        }
    }
}

class PinnedMessageListViewModelFactory(private val cid: String?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == PinnedMessageListViewModel::class.java) { "PinnedMessageListViewModelFactory can only create PinnedMessageListViewModel" }
        return PinnedMessageListViewModel(cid) as T
    }
}

object PinnedMessageListViewModelBinding {
    @JvmStatic
    fun bind(viewModel: PinnedMessageListViewModel, view: PinnedMessageListView, lifecycleOwner: LifecycleOwner) {
        viewModel.messages.observe(lifecycleOwner) { view.showMessages(it) }
    }
}

fun PinnedMessageListViewModel.bindView(view: PinnedMessageListView, lifecycleOwner: LifecycleOwner) =
    PinnedMessageListViewModelBinding.bind(this, view, lifecycleOwner)
