/*
 * Builds the navigation actions that can be taken from the dare give-up screen. One action goes
 * from this screen to the choose-activity screen, and every other one hands its call on unchanged
 * to the app-wide JalreriaNavigationDirections. No state is kept, and each function only returns a
 * NavDirections value for a NavController to follow.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DareGiveUpFragmentDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments, only the action id.
     */
    fun actionDareGiveUpFragmentToChooseActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dareGiveUpFragment_to_chooseActivityFragment)

    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * The chat id and the optional message id are passed on as given, and messageId defaults to
     * null.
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
