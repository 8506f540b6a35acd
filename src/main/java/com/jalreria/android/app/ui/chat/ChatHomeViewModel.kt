/*
 * Keeps the Stream chat client matched to the member's current team and publishes the team's
 * captain ids. The Factory passes its five injected dependencies straight into the constructor.
 * checkTeamChanged runs in viewModelScope, compares the two team ids, and, when they differ,
 * builds a ChatInitializer from the member data and calls init with the stream key. setCaptainID
 * copies the captain and co-captain ids into companion fields, which are shared by every instance
 * and readable anywhere in the process.
 */
package com.jalreria.android.app.ui.chat

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.repository.ServiceTokenRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.utils.ChatInitializer
import com.jalreria.android.app.viewModel.BaseViewModel
import io.getstream.chat.android.client.ChatClient
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatHomeViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository,
    private val serviceTokenRepository: ServiceTokenRepository,
    private val configurationRepository: ConfigurationRepository,
    private val storage: SharedPreferencesStorage,
) : BaseViewModel(analyticsRepository) {

    /**
     * These fields are process-wide, not tied to one ViewModel's lifetime; they stay null until
     * setCaptainID runs and keep the last values written.
     */
    companion object {
        var captainID: String? = null
        var coCaptainID: String? = null
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val serviceTokenRepository: ServiceTokenRepository,
        private val configurationRepository: ConfigurationRepository,
        private val storage: SharedPreferencesStorage,
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds because this branch only runs when modelClass accepts a
         * ChatHomeViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also passes when a supertype such as ViewModel is requested, and
            // that request also gets a ChatHomeViewModel.
            if (modelClass.isAssignableFrom(ChatHomeViewModel::class.java)) {
                return ChatHomeViewModel(
                    memberRepository, analyticsRepository, serviceTokenRepository,
                    configurationRepository, storage
                ) as T
            }
            // Any other class is rejected here, so this factory can only build this ViewModel.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    // Re-initialises the chat client when the member's team differs from the chat user's team
    fun checkTeamChanged(application: Application) {
        viewModelScope.launch {
            try {
                Timber.tag("ChatInit").d("team id: " + memberRepository.getMember()?.team?.id + " ")
                Timber.tag("ChatInit")
                    .d("getstream team id: " + ChatClient.instance().getCurrentUser()?.teams?.firstOrNull() + " ")
                // If the member or team is null, the left side becomes the literal "team_null". If
                // there is no current user or the teams list is empty, the right side is null.
                // Either case counts as a change and re-initialises the client.
                if ((("team_" + memberRepository.getMember()?.team?.id)) != ChatClient.instance()
                        .getCurrentUser()?.teams?.firstOrNull()
                ) {
                    // For example, team id 42 gives "team_42"; if the chat user's first team is
                    // "team_41", re-init runs. The member is fetched again here rather than
                    // reusing the value from the comparison.
                    ChatInitializer(
                        application, serviceTokenRepository,
                        memberRepository.getMember(),
                        memberRepository.getCurrentProfilePictureURL(), storage
                    )
                        .init(configurationRepository.getStreamKey)
                }
            } catch (e: Exception) {
                // Any failure is logged and ends the coroutine with no re-init.
                Timber.tag("ChatInit").e(e, "chat team check or re-init failed")
                return@launch
            }
        }
    }
    /**
     * Each call overwrites both fields, so a missing member or team sets both ids back to null.
     */
    fun setCaptainID() {
        captainID = memberRepository.getMember()?.team?.captainId
        coCaptainID = memberRepository.getMember()?.team?.coCaptainId
    }
}
