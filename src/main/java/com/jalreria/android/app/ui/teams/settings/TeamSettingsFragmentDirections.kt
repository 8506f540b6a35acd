/*
 * Supplies the navigation targets reachable from the team settings screen, each as a NavDirections
 * value that a NavController can navigate with. The first five functions wrap a navigation-graph
 * action id in ActionOnlyNavDirections, which carries no arguments. The remaining functions
 * forward to JalreriaNavigationDirections and return its result unchanged, so callers use one
 * object for local and global moves.
 */
package com.jalreria.android.app.ui.teams.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means no instance can be made, so callers reach every function through
 * the companion as TeamSettingsFragmentDirections.functionName().
 */
public class TeamSettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds only the action id, so the destination and any transition come
     * from the action with that id in the navigation graph.
     */
    public fun actionTeamSettingsFragmentToAddACaptainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSettingsFragment_to_addACaptainFragment)

    public fun actionTeamSettingsFragmentToRemoveTeamMembersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSettingsFragment_to_removeTeamMembersFragment)

    public fun actionTeamSettingsFragmentToReplaceCaptainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSettingsFragment_to_replaceCaptainFragment)

    public fun actionTeamSettingsFragmentToRemoveCaptainRoleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSettingsFragment_to_removeCaptainRoleFragment)

    public fun actionTeamSettingsFragmentToCaptainJoinOrLeaveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamSettingsFragment_to_captainJoinOrLeaveFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections, so their ids and arguments stay
     * defined in one place.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers that only know the channel can pass cid alone; both
     * values go to the global directions as given.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
