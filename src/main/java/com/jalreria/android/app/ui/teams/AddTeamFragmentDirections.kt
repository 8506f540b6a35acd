/*
 * Exposes navigation from the Add Team screen as NavDirections factory functions. Code on this
 * screen can build app-wide actions such as chat, settings or posting without depending on
 * JalreriaNavigationDirections itself.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Only the companion is used, because the private constructor blocks instances. Each function
 * forwards to the matching global action in JalreriaNavigationDirections.
 */
class AddTeamFragmentDirections private constructor() {
  companion object {
    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid and messageId pass through unchanged. Because messageId defaults to null,
     * openMoUserChat("c1") builds the action with no message id.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    /**
     * Like the other functions here apart from openMoUserChat, this takes no arguments and returns
     * the global action unchanged.
     */
    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
