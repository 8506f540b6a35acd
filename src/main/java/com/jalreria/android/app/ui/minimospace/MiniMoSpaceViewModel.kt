/*
 * Loads a member's profile for a small profile screen and exposes it, with chat, follow and share
 * visibility flags, through LiveData. Callers set userId and then call getUserDetailsById. That
 * call resolves a profile id, fetches the member, localises its flairs and posts the member and
 * the flags. The other helpers read memberLiveData.value, so they give empty, null or zero results
 * until a posted member has reached the main thread. getChatCID picks a team for the current chat
 * user, asking updateUser for it if needed, then creates a messaging channel with the viewed
 * member and emits its cid or an empty string.
 */
package com.jalreria.android.app.ui.minimospace

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.repository.ProfileRepository
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.utils.createDrawableFromProgressBar
import com.jalreria.android.app.utils.createDrawableFromTextView
import com.jalreria.android.app.viewModel.BaseViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class MiniMoSpaceViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val profileRepository: ProfileRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    private val userDetailsMutableLiveData = MutableLiveData<Member?>()
    private val _isChatVisible = MutableLiveData<Boolean>()
    private val _isFollowVisible = MutableLiveData<Boolean>()
    private val _isShareVisible = MutableLiveData<Boolean>()

    var currentTab: Int = 0
    /**
     * Read by getUserDetailsById and setIsCurrentUser; a null id is passed to the profile lookup
     * as an empty string.
     */
    var userId: String? = null
    var isCurrentUser: Boolean = false

    val memberLiveData: LiveData<Member?> get() = userDetailsMutableLiveData
    val isChatVisible: LiveData<Boolean> get() = _isChatVisible
    val isFollowVisible: LiveData<Boolean> get() = _isFollowVisible
    val isShareVisible: LiveData<Boolean> get() = _isShareVisible

    var switchedTab: MutableLiveData<Int> = MutableLiveData()
    var selectedTab: Int? = null
    var scrollToTop: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted true only when the member lookup returns null, together with a null member.
     */
    var isGetUserApiResponse: MutableLiveData<Boolean> = MutableLiveData()

    private var chatClient: ChatClient? = null

    /**
     * The client is captured only once; if ChatClient is initialised after this ViewModel is
     * built, chat calls here do nothing or emit an empty result.
     */
    init {
        if (ChatClient.isInitialized) {
            chatClient = ChatClient.instance()
        }
    }

    fun getUserDetailsById() = viewModelScope.launch {
        val profileId: String = profileRepository.getUserProfileId(userId ?: "") ?: ""
        val member: Member? = memberRepository.getUserDetails(profileId)
        if (member != null) {
            // Each flair is replaced by the localised string stored under flairs.<flair>.imageUrl,
            // so the posted member holds the localised values instead of the raw flair entries.
            member.flairs = member.flairs.map { localiseString("flairs.${it}.imageUrl") }
            userDetailsMutableLiveData.postValue(member)

            // Chat starts visible when both team ids match. When neither member has a team, null
            // equals null and true is posted here, and the branch below then posts false.
            _isChatVisible.postValue(member.team?.id == memberRepository.getMember()?.team?.id)

            // If either side has no team, chat is hidden, which overrides the match result posted
            // above.
            if (member.team != null && memberRepository.getMember()?.team == null) {
                _isChatVisible.postValue(false)
            } else if (member.team == null) {
                _isChatVisible.postValue(false)
            }

            _isFollowVisible.postValue(false)
            _isShareVisible.postValue(true)
        } else {
            isGetUserApiResponse.postValue(true)
            userDetailsMutableLiveData.postValue(null)
        }
    }

    fun setIsCurrentUser() {
        val member : Member? = memberRepository.getMember()
        // True when the logged-in member's id equals userId, and also when both are null.
        isCurrentUser = member?.id == userId
    }

    fun localiseString(key: String): String {
        return localisationRepository.string(key)
    }

    /**
     * Each call returns a new LiveData. When the loaded member has no getstream id, nothing is
     * ever posted to it.
     */
    fun getChatCID(): LiveData<String> = MutableLiveData<String>().also { chatCID ->
        val member = memberLiveData.value
        val channelMemberId = member?.getstreamId

        if (channelMemberId.isNullOrEmpty()) {
            return@also
        }

        // Emits "" when the chat client was not initialised at construction or has no connected
        // user.
        val currentUserId = chatClient?.getCurrentUser()?.id
        if (currentUserId == null) {
            chatCID.postValue("")
            return@also
        }

        // When the viewed member is the current chat user, no channel is created and the cid is
        // empty.
        if (currentUserId == channelMemberId) {
            chatCID.postValue("")
            return@also
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The channel's team is the current chat user's first team. A missing team, or any
            // error, falls into the catch, which refreshes the user through updateUser and uses
            // the first team in the response.
            val newTeamId = try {
                chatClient?.getCurrentUser()?.teams?.getOrNull(0) ?: throw IllegalStateException("User has no teams")
            } catch (e: Exception) {
                Timber.tag("MiniMoSpaceViewModel").e(e,"Fallback to updateUser")
                val updateResult = ChatClient.instance().updateUser(ChatClient.instance().getCurrentUser()!!).await()

                val updatedUser = updateResult.getOrNull()
                val updatedTeamId = updatedUser?.teams?.getOrNull(0)

                // A failed update, or a user who still has no team, ends with an empty cid and
                // skips channel creation.
                if (updateResult !is Result.Success || updatedTeamId.isNullOrEmpty()) {
                    Timber.tag("MiniMoSpaceViewModel-fetchUserChatChannelId")
                        .d("updateUser error: %s", updateResult.errorOrNull())
                    chatCID.postValue("")
                    return@launch
                }
                updatedTeamId
            }

            createChannel(newTeamId, currentUserId, channelMemberId, chatCID)
        }
    }

    /**
     * Creates a messaging channel with an empty channel id, both members and the team in extra
     * data. It posts the resulting cid, or an empty string on failure, on a missing cid or when no
     * client was captured.
     */
    private suspend fun createChannel(
        teamId: String,
        currentUserId: String,
        memberId: String,
        chatCID: MutableLiveData<String>
    ) {
        val createChannelResult = chatClient
            ?.createChannel(
                channelType = CHANNEL_MESSAGING_TYPE,
                channelId = "",
                memberIds = listOf(currentUserId, memberId),
                extraData = mapOf("team" to teamId)
            )
            ?.await()

        if (createChannelResult is Result.Success) {
            val cid = createChannelResult.getOrNull()?.cid ?: ""
            chatCID.postValue(cid)
        } else {
            Timber.tag("MiniMoSpaceViewModel-fetchUserChatChannelId")
                .d("createDraftChannel: %s", createChannelResult?.let { it is Result.Failure })
            chatCID.postValue("")
        }
    }

    fun clearUserDetails() = userDetailsMutableLiveData.postValue(null)

    /**
     * Example: target 200 with 50 raised gives 5000 / 200 = 25. With 300 raised it gives 150,
     * which is capped to 100. Target 0 with 10 raised gives 50. The raised amount is truncated to
     * Int first, so 49.9 counts as 49.
     */
    fun getFundraisingProgress(tabIconFundraising: ProgressBar?): Drawable? {
        val target= memberLiveData.value?.fundraisingTarget?.value ?: 0
        val raised = memberLiveData.value?.fundraising?.amount?.toInt() ?: 0
        val progress = when {
            target == 0 -> {
                if (raised != 0) 50 else 0
            }
            raised == 0 -> {
                0
            }
            else -> {
                val percent = (raised * 100) / target
                if (percent > 100) 100 else percent
            }
        }

        // The bar is updated before it is rendered into a drawable; a null bar gives a null
        // drawable.
        tabIconFundraising?.progress = progress
        return tabIconFundraising?.createDrawableFromProgressBar()
    }

    fun getBadgesCount(tabIconBadges: TextView?) : Drawable? {
        if (tabIconBadges != null) {
            // Shows the number of flairs, or 0 before a member is loaded.
            val size = memberLiveData.value?.flairs?.size ?: 0
            tabIconBadges.text = size.toString()
        }
        return tabIconBadges?.createDrawableFromTextView()
    }
    
    fun getUserGroup(): String {
        // Colons become slashes, so a feed name such as user:42 becomes user/42. Any missing link
        // in the chain gives an empty string.
        return memberLiveData.value?.getStream?.feed?.feedGroups?.user?.feedName?.replace(":","/").orEmpty()
    }

    fun getCustomRankingName(): String? {
        return memberLiveData.value?.getStream?.feed?.feedGroups?.user?.customRankingName
    }

    fun localiseViews(vararg views: View) {
        LocalisationHelper.localiseViews(localisationRepository::string, *views)
    }

    companion object {
        private const val CHANNEL_MESSAGING_TYPE = "messaging"
    }
    
    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val profileRepository: ProfileRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that this ViewModel can be assigned to gets a new instance; any
            // other class throws.
            if (modelClass.isAssignableFrom(MiniMoSpaceViewModel::class.java)) {
                return MiniMoSpaceViewModel(
                    memberRepository,
                    localisationRepository,
                    profileRepository,
                    analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
