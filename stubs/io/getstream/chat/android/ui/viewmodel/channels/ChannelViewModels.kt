// Stand-in for the GetStream chat UI channel view models (io.getstream:stream-chat-android-ui-components), not
// served here: the channel list and its header, fed from the ChatClient stand-in, and their bindings to views.
package io.getstream.chat.android.ui.viewmodel.channels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.Disposable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import kotlinx.coroutines.launch

/** The connected user, for the channel list header. */
class ChannelListHeaderViewModel : ViewModel() {
    private val _currentUser = MutableLiveData<User?>()
    val currentUser: LiveData<User?> = _currentUser

    init {
        if (ChatClient.isInitialized) {
            viewModelScope.launch { ChatClient.instance().clientState.user.collect { _currentUser.value = it } }
        }
    }
}

object ChannelListHeaderViewModelBinding {
    @JvmStatic
    fun bind(viewModel: ChannelListHeaderViewModel, view: ChannelListHeaderView, lifecycleOwner: LifecycleOwner) {
        viewModel.currentUser.observe(lifecycleOwner) { user ->
            view.setUser(user)
            // Here a connected header is judged only by whether a user is set, so the waiting
            // title shows whenever the user is null, whereas the library's binding follows the
            // client's connection state to choose between its online and waiting titles.
            view.showConnected(user != null)
        }
    }
}

/** The connected user's channels that match [filter] (all of them when null), refreshed on new messages. */
class ChannelListViewModel(private val filter: FilterObject?) : ViewModel() {
    data class State(val isLoading: Boolean, val channels: List<Channel>)

    private val _state = MutableLiveData(State(true, emptyList()))
    val state: LiveData<State> = _state
    private val subscription: Disposable? =
        if (ChatClient.isInitialized) ChatClient.instance().subscribe { refresh() } else null

    init {
        refresh()
    }

    fun refresh() {
        if (!ChatClient.isInitialized) {
            _state.value = State(false, emptyList())
            return
        }
        ChatClient.instance().queryChannels(filter).enqueue { result ->
            _state.value = State(false, result.getOrNull().orEmpty())
        }
    }

    override fun onCleared() {
        subscription?.dispose()
    }
}

class ChannelListViewModelFactory(private val filter: FilterObject? = null) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelListViewModelFactory can only create ChannelListViewModel" }
        return ChannelListViewModel(filter) as T
    }
}

fun ChannelListViewModel.bindView(view: ChannelListView, lifecycleOwner: LifecycleOwner) {
    state.observe(lifecycleOwner) { state -> if (!state.isLoading) view.setChannels(state.channels) }
}

fun ChannelListHeaderViewModel.bindView(view: ChannelListHeaderView, lifecycleOwner: LifecycleOwner) =
    ChannelListHeaderViewModelBinding.bind(this, view, lifecycleOwner)
