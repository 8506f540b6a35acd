/*
 * Builds the navigation actions reachable from the More screen. The class has a private
 * constructor, so it is used only through its companion's static-style factory functions. One
 * action is local to this screen, and every other function returns the matching global action from
 * JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class MoreFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, only the action id that handleMenuTap also navigates to.
     */
    public fun actionMoreFragmentToMoreAppDataPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreFragment_to_moreAppDataPermissionFragment)

    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers can pass only the chat id.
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
