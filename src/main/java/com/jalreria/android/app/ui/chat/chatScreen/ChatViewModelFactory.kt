/*
 * Creates the ChatViewModel of one channel cid, so that ViewModelProvider can build and keep it.
 */
package com.jalreria.android.app.ui.chat.chatScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ChatViewModel of one channel, given its cid.
 */
class ChatViewModelFactory(private val cid: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException.
        require(modelClass == ChatViewModel::class.java) { "ChatViewModelFactory can only create instances of ChatViewModel" }
        @Suppress("UNCHECKED_CAST")
        return ChatViewModel(cid) as T
    }
}
