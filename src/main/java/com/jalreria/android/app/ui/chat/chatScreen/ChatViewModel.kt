package com.jalreria.android.app.ui.chat.chatScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.state.utils.Event
import io.getstream.result.Result

/**
 * Holds the members of one channel and turns a tap on the conversation header into the
 * navigation to its info screen: a one-to-one chat opens the member's info, a group its group info.
 */
class ChatViewModel(private val cid: String, chatClient: ChatClient = ChatClient.instance()) : ViewModel() {

    private val membersMutable = MutableLiveData<List<Member>>()
    val members: LiveData<List<Member>> = membersMutable

    private val navigationEventMutable = MutableLiveData<Event<NavigationEvent>>()
    val navigationEvent: LiveData<Event<NavigationEvent>> = navigationEventMutable

    init {
        chatClient.channel(cid).watch().enqueue { result ->
            if (result is Result.Success) membersMutable.postValue(result.value.members)
        }
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.HeaderClicked -> navigationEventMutable.value = Event(
                if (action.members.size > 2) NavigationEvent.NavigateToGroupChatInfo(cid)
                else NavigationEvent.NavigateToChatInfo(cid)
            )
        }
    }

    sealed class Action {
        data class HeaderClicked(val members: List<Member>) : Action()
    }

    sealed class NavigationEvent {
        abstract val cid: String

        data class NavigateToChatInfo(override val cid: String) : NavigationEvent()
        data class NavigateToGroupChatInfo(override val cid: String) : NavigationEvent()
    }
}
