/*
 * Provides typed navigation directions for the all-physical-challenge screen: one local action to
 * the set-activity screen plus pass-through accessors to the app's global actions. Each function
 * returns a NavDirections to hand to a NavController, and none of them holds state.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor keeps the class from being instantiated; everything is reached through
 * the companion.
 */
class AllPhysicalChallengeFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments; the fragment instead navigates by the same
     * action id with its own bundle holding EDIT and ID.
     */
    public fun actionAllPhysicalChallengeFragmentToSetActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allPhysicalChallengeFragment_to_setActivityFragment)

    /**
     * This and the following functions only delegate to JalreriaNavigationDirections, exposing the
     * global actions from this screen.
     */
    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers may pass only the chat id.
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
