/*
 * Supplies the navigation actions this screen can take: one local action back to the team manage
 * screen, plus global actions forwarded to JalreriaNavigationDirections. Each is returned as a
 * NavDirections for a NavController to navigate with.
 */
package com.jalreria.android.app.ui.teams.removeMembers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means no instances exist, so callers use only the companion functions.
 */
public class RemoveTeamMembersFragmentDirections private constructor() {
  public companion object {
    /**
     * This action carries no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    public fun actionRemoveTeamMembersFragmentToTeamManageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_removeTeamMembersFragment_to_teamManageFragment)

    /**
     * The global actions below delegate to JalreriaNavigationDirections, so this screen can reach
     * them without defining its own.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so a chat can be opened by cid alone; both values pass through
     * unchanged.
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
