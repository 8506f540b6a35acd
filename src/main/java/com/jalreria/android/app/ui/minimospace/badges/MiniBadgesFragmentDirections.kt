/*
 * Gives MiniBadgesFragment its navigation actions, each a direct pass-through to the matching
 * app-wide global action. The functions hold no state and add nothing to the arguments they
 * forward.
 */
package com.jalreria.android.app.ui.minimospace.badges

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * The constructor is private, so only the companion functions are used. Each returns the matching
 * global action from JalreriaNavigationDirections, letting this fragment navigate with those
 * destinations.
 */
class MiniBadgesFragmentDirections private constructor() {
  /**
   * Called on the class itself, since no instance can be created.
   */
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Forwards cid and the optional messageId unchanged, with messageId defaulting to null when
     * omitted.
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

    /**
     * Leads to the mini space destination that hosts this badges screen.
     */
    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
