/*
 * Holds no state and cannot be instantiated. Its companion exposes the app's global navigation
 * actions under this fragment's name, so navigation code can write
 * MiniFundraisingFragmentDirections followed by the action. Each call returns the NavDirections
 * produced by the matching global action.
 */
package com.jalreria.android.app.ui.minimospace.fundraising

import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections

class MiniFundraisingFragmentDirections private constructor() {
  /**
   * Each function forwards to the matching global action in JalreriaNavigationDirections.
   */
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers may pass only the chat id.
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
