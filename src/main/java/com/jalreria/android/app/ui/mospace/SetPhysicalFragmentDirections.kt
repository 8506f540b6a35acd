/*
 * Builds the navigation directions a fragment can follow, each as a NavDirections value for a
 * navigation controller. One action is built here from its resource id. Every other function
 * forwards to the matching global action in JalreriaNavigationDirections, so these calls lead
 * where the global ones lead.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class SetPhysicalFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries the action id with no arguments, so this destination
     * receives no bundle values.
     */
    public fun actionSetPhysicalFragmentToChooseActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setPhysicalFragment_to_chooseActivityFragment)

    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise(
        )

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * The messageId defaults to null when omitted, and both values are passed on unchanged.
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
