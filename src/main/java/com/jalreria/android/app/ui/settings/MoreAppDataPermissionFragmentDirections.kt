/*
 * Offers the app-wide navigation actions under this fragment's own name, so code on the
 * permissions screen can get a NavDirections object without naming JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.settings

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * The private constructor means this class is never instantiated. Each function returns the
 * matching global action from JalreriaNavigationDirections unchanged.
 */
class MoreAppDataPermissionFragmentDirections private constructor() {
  /**
   * Being in the companion object lets callers use these functions as
   * MoreAppDataPermissionFragmentDirections.launchSettings() with no instance.
   */
  public companion object {
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * The chat id cid is required and messageId defaults to null, and both are passed on to the
     * global action as given.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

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
