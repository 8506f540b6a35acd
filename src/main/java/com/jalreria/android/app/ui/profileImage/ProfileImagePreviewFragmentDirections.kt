/*
 * Exposes the navigation directions for the profile image preview screen. Each function forwards
 * directly to the matching global action on JalreriaNavigationDirections, so this class holds no
 * destinations of its own and adds no arguments.
 */
package com.jalreria.android.app.ui.profileImage

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * The private constructor means callers reach these directions only through the companion.
 */
class ProfileImagePreviewFragmentDirections private constructor() {
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * The message id defaults to null and is passed on unchanged with the chat id.
     */
    fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
