/*
 * Supplies the navigation actions for leaving the replace-captain screen. The action to the team
 * management screen is defined here, and every other function passes straight through to the
 * matching global action in JalreriaNavigationDirections, so callers can use this one type for
 * both.
 */
package com.jalreria.android.app.ui.teams.replaceCoCaptain

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means no instance is ever made; every action is reached through the
 * companion object.
 */
class ReplaceCaptainFragmentDirections private constructor() {
  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections holding just the action id is all
     * it needs.
     */
    fun actionReplaceCaptainFragmentToTeamManageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_replaceCaptainFragment_to_teamManageFragment)

    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so a caller passing only cid forwards null to the global action.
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
