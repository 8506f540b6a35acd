/*
 * Pairs a chat user with whether it is currently selected.
 */
package com.jalreria.android.app.ui.chat

import io.getstream.chat.android.models.User

data class UserInfo(
    val user: User,
    val isSelected: Boolean,
)
