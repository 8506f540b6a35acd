/*
 * Gives this screen navigation targets as NavDirections. One local action leads to team
 * fundraising category selection, and the rest pass through to the app-wide global actions in
 * JalreriaNavigationDirections. All entry points are companion functions because the class cannot
 * be instantiated.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class CreateTeamFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with no arguments.
     */
    fun actionCreateTeamFragmentToTeamFundraisingCategorySelectFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_createTeamFragment_to_teamFundraisingCategorySelectFragment)

    /**
     * Global actions are forwarded unchanged, so this screen reaches them through its own
     * directions class.
     */
    fun globalToFundraise(): NavDirections =
      JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections =
      JalreriaNavigationDirections.launchChat()

    /**
     * cid is required, and messageId defaults to null; both are passed through as given.
     */
    fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
      JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections =
      JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections =
      JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections =
      JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections =
      JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections =
      JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections =
      JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections =
      JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections =
      JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
