/*
 * Gathers the navigation targets reachable from the team category selection screen as
 * NavDirections factories: one action specific to this screen, plus global actions that delegate
 * to JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.teams.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means only the companion functions are used.
 */
class TeamFundraisingCategorySelectFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments; the action id alone decides the destination.
     */
    fun actionTeamFundraisingCategorySelectFragmentToSearchWorkplaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamFundraisingCategorySelectFragment_to_searchWorkplaceFragment)

    /**
     * Global actions are forwarded to JalreriaNavigationDirections, making them reachable from
     * this screen.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers can open the chat without naming a particular
     * message; both values are passed straight through.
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
