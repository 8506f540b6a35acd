/*
 * Supplies the navigation directions for the captain join-or-leave destination. It offers one
 * local action to the team search screen and a set of global actions that are forwarded unchanged
 * to JalreriaNavigationDirections. Callers use only the companion functions, because the private
 * constructor prevents instances.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class CaptainJoinOrLeaveTeamDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, so the team search destination receives no arguments from here.
     */
    public fun actionCaptainJoinOrLeaveFragmentToTeamSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_captainJoinOrLeaveFragment_to_teamSearchFragment)

    /**
     * The global actions below delegate to JalreriaNavigationDirections, so they are reachable
     * from this destination too.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Passes cid and the optional messageId straight through; messageId is null when the caller
     * omits it.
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
