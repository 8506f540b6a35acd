/*
 * Gives the team motivation screen the app's global navigation actions by forwarding to
 * JalreriaNavigationDirections, so code in this fragment navigates with the same NavDirections
 * objects used app-wide.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Holds no state and cannot be instantiated. Every action here just returns the matching global
 * action from JalreriaNavigationDirections.
 */
class TeamMotivateFragmentDirections private constructor() {
  /**
   * The actions are companion functions, so callers use them without an instance, e.g.
   * TeamMotivateFragmentDirections.launchSettings().
   */
  companion object {
    fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null and is passed on to the global action as given.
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

    fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
