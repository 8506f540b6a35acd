/*
 * Builds the NavDirections for this screen: ActionOnlyNavDirections for its own actions and calls
 * to JalreriaNavigationDirections for the global ones. ActionOnlyNavDirections holds only the
 * action id and no arguments, so any screen that needs data is reached some other way.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor keeps the companion factories as the only way in.
 */
class TeamManageFragmentDirections private constructor() {
  companion object {
    /**
     * The fragment shown here navigates to this destination with R.id and a Bundle holding
     * USER_ID, because this factory cannot carry that argument.
     */
    fun actionTeamManageFragmentToMiniMoSpaceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_teamManageFragment_to_miniMoSpaceFragment)

    fun actionTeamManageFragmentToRemoveTeamMembersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_removeTeamMembersFragment)

    fun actionTeamManageFragmentToAddACaptainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_addACaptainFragment)

    fun actionTeamManageFragmentToTeamSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_teamSettingsFragment)

    fun actionTeamManageFragmentToAddTeamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_addTeamFragment)

    /**
     * The fragment's join, leave and resign flows use this same action id, but through
     * navigate(id, bundle), so they can pass CAPTAIN_JOIN_LEAVE.
     */
    fun actionTeamManageFragmentToCaptainJoinOrLeaveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_captainJoinOrLeaveFragment)

    fun actionTeamManageFragmentToReplaceCaptainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_replaceCaptainFragment)

    fun actionTeamManageFragmentToRemoveCaptainRoleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamManageFragment_to_removeCaptainRoleFragment)

    /**
     * The global actions below delegate to JalreriaNavigationDirections, the same as the other
     * screens' direction classes.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null and is passed along unchanged with cid.
     */
    fun openMoUserChat(cid: String, messageId: String? = null) =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
