/*
 * Gathers the navigation actions reachable from the activity picker as NavDirections factories in
 * a companion object, and the private constructor keeps the class itself from being instantiated.
 * The two screen-specific actions are ActionOnlyNavDirections and carry no arguments, while
 * ChooseActivityFragment navigates with the raw action ids and its own Bundle. Every other factory
 * forwards to the matching global action in JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class ChooseActivityFragmentDirections private constructor() {
  companion object {
    fun actionChooseActivityFragmentToSetPhysicalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseActivityFragment_to_setPhysicalFragment)

    fun actionChooseActivityFragmentToDareGiveUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseActivityFragment_to_dareGiveUpFragment)

    /**
     * Global actions are forwarded to JalreriaNavigationDirections so this screen can reach them
     * too.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so a caller can open a chat by its cid alone. Both values are
     * passed on unchanged to the global action.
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

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
