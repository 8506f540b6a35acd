/*
 * Drives a screen that searches chat users page by page and turns a chosen set of them into chat
 * channels. UI events enter through onEvent. User searches go through requestUsers, which posts
 * results to state and advances the paging offset. A broadcast first creates a group channel
 * holding every chosen member plus the current user, and stores its channelClient. With two or
 * more members it then opens a one-to-one channel per member, after waiting for the group job. The
 * later send, finalize and delete paths act on that stored channelClient, so they reach no channel
 * until a broadcast has created one.
 */
package com.jalreria.android.app.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.call.Call
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Needs a MemberRepository to spot the signed-in member in search results; instances are built
 * through Factory below.
 */
class AddChannelViewModel(private val memberRepository: MemberRepository, analyticsRepository: AnalyticsRepository) : BaseViewModel(analyticsRepository) {

    /**
     * init queries through this client at once, so it has to be ready when the model is created.
     */
    private val chatClient: ChatClient = ChatClient.instance()

    private val _state: MutableLiveData<State> = MutableLiveData()
    private val _paginationState = MutableLiveData<PaginationState>()
    /**
     * Errors are wrapped in one-shot events, so each failure is handled once per post.
     */
    private val _errorEvents = MutableLiveData<io.getstream.chat.android.state.utils.Event<ErrorEvent>>()

    val state: LiveData<State> = _state
    val paginationState: LiveData<PaginationState> = _paginationState
    val errorEvents: LiveData<io.getstream.chat.android.state.utils.Event<ErrorEvent>> = _errorEvents

    /**
     * Count of users already fetched for the current searchQuery; searchUsers resets it to 0 and
     * updatePaginationData advances it.
     */
    private var offset = 0
    private var searchQuery: String = ""
    /**
     * Kept so that a newer query can cancel one still in flight, which stops stale results from
     * overwriting newer ones.
     */
    private var latestSearchCall: Call<List<User>>? = null
    @Volatile
    private var channelClient: ChannelClient? = null
    @Volatile
    private var draftChannelJob: Job? = null

    var latestMessage: String = ""
    var members: ArrayList<User> = arrayListOf()

    init {
        // Loads the first page with an empty query, so the list starts with all users except the
        // current one.
        requestUsers(false)
        latestMessage = ""
        members = arrayListOf()
        members.clear()
    }

    fun onEvent(event: Event) {
        when (event) {
            Event.ReachedEndOfList -> requestMoreUsers()
            Event.MessageSent -> createChannel()
            is Event.MembersChanged -> doNothing()
            is Event.SearchInputChanged -> searchUsers(event.query)
            is Event.BroadcastMessage -> {
                createDraftChannel(event.members, event.message)
                // With one member the draft channel already is the one-to-one chat, so per-member
                // channels are only opened for two or more.
                if (event.members.size > 1) sendBroadcastMessages(event.members, event.message)
            }
            is Event.SendMessage -> sendMessageToChannel(event.message)
        }
    }

    private fun sendMessageToChannel(message: String) {
        // Empty input is dropped; while channelClient is null the safe call skips sending.
        if (message.isNotEmpty()) {
            channelClient?.sendMessage(
                Message(text = message)
            )?.enqueue {
                Timber.tag(TAG)
                    .d("sendMessageToChannel Success: ${it.isSuccess}")
            }
        }
    }

    private fun requestUsers(isRequestingMore: Boolean) {
        // Only a fresh search shows Loading; paging keeps the current list on screen.
        if (isRequestingMore.not()) {
            _state.value = State.Loading
        }

        latestSearchCall?.cancel()
        latestSearchCall = chatClient.queryUsers(createSearchQuery(searchQuery, offset))
        latestSearchCall?.enqueue { result ->
            if (result.isSuccess) {
                val currentUsers = result.getOrNull().orEmpty()
                val nonMyselfUsers = currentUsers.filter {
                    // Also drops the user whose id matches the stored member's getstreamId, on top
                    // of the server-side id filter.
                    it.id != this.memberRepository.getMember()?.getstreamId
                }
                // ResultMoreUsers lets the observer tell an extra page apart from a new result
                // list.
                _state.postValue(if (isRequestingMore) State.ResultMoreUsers(nonMyselfUsers) else State.Result(nonMyselfUsers))
                // Offset and endReached follow the unfiltered page size, so a member removed
                // client-side does not shift paging.
                updatePaginationData(currentUsers)
            }
        }
    }

    private fun createSearchQuery(querySearch: String, offset: Int): QueryUsersRequest {

        // An empty query gives all users except the current one, or a neutral filter if no user is
        // connected. Otherwise it gives name autocomplete AND-ed with that exclusion; e.g. "ann"
        // with user id u1 gives and(autocomplete(name, ann), ne(id, u1)).
        val newFilter = when (querySearch.isEmpty()) {
            true -> {
                val userId: String? = chatClient.getCurrentUser()?.id
                val defaultFilter = userId?.let { Filters.and(Filters.ne(FIELD_ID, userId)) } ?: Filters.neutral()
                defaultFilter
            }
            false -> {
                val defaultFilter: FilterObject = Filters.autocomplete(FIELD_NAME, querySearch)
                val userId: String? = chatClient.getCurrentUser()?.id
                val optionalFilter = userId?.let { Filters.ne(FIELD_ID, userId) }
                createFilter(defaultFilter, optionalFilter)
            }
        }

        // Asks for USERS_LIMIT users starting at offset, sorted by name ascending, with presence
        // so online status is returned.
        return QueryUsersRequest(
            filter = newFilter,
            offset = offset,
            limit = USERS_LIMIT,
            querySort = USERS_QUERY_SORT,
            presence = true
        )
    }

    /**
     * Returns defaultFilter alone when optionalFilter is null, otherwise both joined with and.
     */
    private fun createFilter(
        defaultFilter: FilterObject,
        optionalFilter: FilterObject?,
    ) = optionalFilter?.run {
        Filters.and(defaultFilter, optionalFilter)
    } ?: run { defaultFilter }

    private fun createChannel() {
        try {
            // A missing channelClient throws here; the catch prints the trace and leaves the field
            // null, so the when below does nothing.
            channelClient =
                channelClient ?: throw IllegalArgumentException("Cannot create Channel without initializing ChannelClient")
        } catch (e: Exception) {
            e.printStackTrace()
            channelClient = null
        }

        when (channelClient == null) {
            true -> Unit
            false -> {
                val client = channelClient!!
                viewModelScope.launch(Dispatchers.IO) {
                    // Clears the draft flag and tags the channel with the current user's first
                    // team, refreshing the user when the cached copy has no teams.
                    val extraData = mapOf(
                        "draft" to false,
                        "team" to (chatClient.getCurrentUser()?.teams?.firstOrNull()
                            ?: chatClient.getCurrentUser()?.let { chatClient.updateUser(it).await().getOrNull()?.teams?.firstOrNull() }
                            ?: throw IllegalStateException("User must be set before create new channel!"))
                    )
                    // Writes the extra data onto the existing draft channel; on success the
                    // returned cid drives navigation, otherwise an error event is posted.
                    val result = client.update(extraData = extraData).await()
                    when (result.isSuccess) {
                        true -> _state.postValue(State.NavigateToChannel(result.getOrNull()?.cid.orEmpty()))
                        false -> _errorEvents.postValue(io.getstream.chat.android.state.utils.Event(ErrorEvent.CreateChannelError))
                    }
                }
            }
        }
    }

    private fun createDraftChannel(members: List<User>, message: String) {
        // No members means no channel: clearing channelClient keeps later sends and finalize away
        // from an earlier channel.
        if (members.isEmpty()) {
            channelClient = null; return
        }
        // The job is stored right away so that sendBroadcastMessages, called next in onEvent, can
        // join it.
        draftChannelJob = viewModelScope.launch(Dispatchers.IO) {

            if (chatClient.getCurrentUser()?.id == null) {
                throw IllegalStateException("User must be set before create new channel!")
            }

            // Takes the first team of the cached user. If that is missing or empty, it refreshes
            // the user once with updateUser and retries, and throws when there is still no team.
            val teamName = try {
                chatClient.getCurrentUser()?.teams?.get(index = 0) ?: throw IllegalStateException(
                    "User must be set before create new channel!"
                )
            } catch (e: java.lang.Exception) {
                Timber.tag("createDraftChannel").e(e)
                ChatClient.instance().updateUser(ChatClient.instance().getCurrentUser()!!).await().getOrNull()?.teams?.get(index = 0) ?: throw IllegalStateException(
                    "User must be set before create new channel!"
                )
            }

            val memberIds: MutableList<User?> = members.toMutableList()

            // Adds the current user, so the channel holds the sender plus every chosen member.
            memberIds += chatClient.getCurrentUser()

            // channelId is left empty, and the cid used afterwards is read from the result.
            val result = chatClient.createChannel(
                channelType = CHANNEL_MESSAGING_TYPE,
                channelId = "",
                memberIds = memberIds.map { memberId ->
                    memberId!!.id
                },
                extraData = mapOf("team" to teamName)
            ).await()

            if (result.isSuccess) {
                // From here on, sendMessageToChannel, createChannel and removeDraftChannel act on
                // this channel.
                channelClient = chatClient.channel(result.getOrNull()?.cid.orEmpty())
                if (message.isNotEmpty()) {
                    channelClient?.sendMessage(
                        Message(text = message)
                    )?.enqueue {
                        Timber.tag(TAG).d("createDraftChannel Message Success: ${it.isSuccess}")
                    }
                }
                // Posted once the message is enqueued, without waiting for its delivery.
                _state.postValue(State.InitializeChannel(result.getOrNull()?.cid.orEmpty()))
                Timber.tag(TAG).d("createDraftChannel Channel Success: ${result.isSuccess}")
            } else {
                Timber.tag(TAG).d("createDraftChannel Channel Failure: ${result.isFailure}")
            }
        }
    }

    private fun sendBroadcastMessages(members: List<User>, message: String = "") {
        var successBroadcastedMessageCount=0
            if (members.isEmpty()) {
                return
            }
        // Read before launching, so this coroutine waits on the draft job started in the same
        // onEvent call.
        val draftJob = draftChannelJob
        viewModelScope.launch(Dispatchers.IO) {
                // Joining first puts the group channel ahead of the one-to-one channels; join
                // returns at once if the job has already finished, and the safe call skips it if
                // no job exists.
                draftJob?.join()

                if (chatClient.getCurrentUser()?.id == null) {
                    throw IllegalStateException("User must be set before create new channel!")
                }

                val teamName = try {
                    chatClient.getCurrentUser()?.teams?.get(index = 0) ?: throw IllegalStateException(
                        "User must be set before create new channel!"
                    )
                } catch (e: java.lang.Exception) {
                    Timber.tag("sendBroadcastMessages").e(e)
                    ChatClient.instance().updateUser(ChatClient.instance().getCurrentUser()!!).await().getOrNull()?.teams?.get(index = 0) ?: throw IllegalStateException(
                        "User must be set before create new channel!"
                    )
                }

            // Channels are created one after another, each holding only the current user and that
            // member.
            members.forEach { member ->
                val memberIds: MutableList<User?> = mutableListOf(chatClient.getCurrentUser(), member)

                val result = chatClient.createChannel(
                    channelType = CHANNEL_MESSAGING_TYPE, channelId = "", memberIds = memberIds.map { memberId ->
                        memberId!!.id
                    }, extraData = mapOf("team" to teamName)
                ).await()

                if (result.isSuccess) {
                    val tempChannel = chatClient.channel(result.getOrNull()?.cid.orEmpty())
                    if (message.isNotEmpty()) {
                        val sendMessageCall = tempChannel.sendMessage(message = Message(text = message))
                        sendMessageCall.enqueue {
                            Timber.tag(TAG).d("sendBroadcastMessages Message Success: ${it.isSuccess}")
                            if (it.isSuccess) {
                                successBroadcastedMessageCount+=1
                                // This fires once, when every member's message has succeeded. For
                                // example, with 3 members the third success makes the count 3 and
                                // posts the group draft channel's cid, not a one-to-one cid. Any
                                // failure, or an empty message, means it is never posted.
                                if (successBroadcastedMessageCount == members.size && members.size > 1) {
                                    _state.postValue(State.BroadcastCompleted(cid = channelClient?.cid.orEmpty()))
                                }
                            }
                        }
                    }
                    Timber.tag(TAG).d("sendBroadcastMessages Channel Success: ${result.isSuccess}")
                } else {
                    Timber.tag(TAG).d("sendBroadcastMessages Channel Failure: ${result.isFailure}")
                }
            }
        }
    }

    private fun searchUsers(query: String) {
        // A new query restarts paging from the first page.
        offset = 0; searchQuery = query; requestUsers(false)
    }

    private fun requestMoreUsers() {
        // Sets loadingMore and keeps endReached. updatePaginationData later posts a fresh state,
        // which turns loadingMore back to false.
        _paginationState.value = _paginationState.value?.copy(
            loadingMore = true
        ) ?: PaginationState(
            loadingMore = true
        )
        requestUsers(isRequestingMore = true)
    }

    private fun updatePaginationData(result: List<User>) {
        // Example: pages of 30 then 12 give offset 42, and the short page sets endReached because
        // 12 < 30.
        offset += result.size
        _paginationState.postValue(
            PaginationState(endReached = result.size < USERS_LIMIT)
        )
    }

    private fun doNothing() {}

    /**
     * Deletes the draft group channel only after a broadcast has completed, and returns a new
     * LiveData on each call. That LiveData gets the delete result in that case and false
     * otherwise. If channelClient is null at that point, it gets no value.
     */
    fun removeDraftChannel(): LiveData<Boolean> {
        val resultLiveData = MutableLiveData<Boolean>()
        if (state.value is State.BroadcastCompleted) {
            viewModelScope.launch {
                channelClient?.delete()?.enqueue {
                    Timber.tag(TAG).d("removeDraftChannel: ${it.isSuccess}")
                    resultLiveData.postValue(it.isSuccess)
                }
            }
        } else {
            Timber.tag(TAG).d("removeDraftChannel: false")
            resultLiveData.postValue(false)
        }
        return resultLiveData
    }

    /**
     * Screen states; InitializeChannel and BroadcastCompleted carry the draft channel's cid.
     */
    sealed class State {
        object Loading : State()
        data class Result(val users: List<User>) : State()
        data class NavigateToChannel(val cid: String) : State()
        data class ResultMoreUsers(val users: List<User>) : State()
        data class InitializeChannel(val cid: String) : State()
        data class BroadcastCompleted(val cid: String) : State()
    }

    /**
     * The defaults mean no load in progress and more pages left.
     */
    data class PaginationState(val loadingMore: Boolean = false, val endReached: Boolean = false)

    /**
     * UI inputs dispatched by onEvent; MembersChanged is accepted but has no effect.
     */
    sealed class Event {
        data class SearchInputChanged(val query: String) : Event()
        data class MembersChanged(val members: List<User>) : Event()
        object MessageSent : Event()
        object ReachedEndOfList : Event()
        data class BroadcastMessage(val members: List<User>, val message: String) : Event()
        data class SendMessage(val message: String) : Event()
    }

    sealed class ErrorEvent {
        object CreateChannelError : ErrorEvent()
    }

    /**
     * Builds AddChannelViewModel from injected repositories and throws for any other requested
     * class.
     */
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddChannelViewModel::class.java)) return AddChannelViewModel(memberRepository, analyticsRepository) as T
            else throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val CHANNEL_MESSAGING_TYPE = "messaging"
        private const val FIELD_ID = "id"
        private const val FIELD_NAME = "name"
        /**
         * Page size; a page shorter than this marks the end of the list.
         */
        private const val USERS_LIMIT = 30
        private const val TAG = "AddChannelViewModel"
        private val USERS_QUERY_SORT = QuerySortByField.ascByName<User>(FIELD_NAME)
    }

}
