/*
 * Provides a ViewModel holding the member repository, built by a factory whose constructor is
 * injectable, so the repository comes from the dependency graph.
 */
package com.jalreria.android.app.ui.chat.channelList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.MemberRepository
import javax.inject.Inject

/**
 * View model of the chat channel list, built from the member repository.
 */
class ChatListViewModel(private val memberRepository: MemberRepository) : ViewModel() {

    class Factory @Inject constructor(private val memberRepository: MemberRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ChatListViewModel or any supertype, such as ViewModel itself; any other
            // class fails with IllegalArgumentException.
            require(modelClass.isAssignableFrom(ChatListViewModel::class.java)) { "Unknown ViewModel class" }
            @Suppress("UNCHECKED_CAST")
            return ChatListViewModel(memberRepository) as T
        }
    }
}
