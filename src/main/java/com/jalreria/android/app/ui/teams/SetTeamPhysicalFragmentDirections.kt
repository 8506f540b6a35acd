/*
 * Supplies the navigation directions available from the team physical-target screen. It offers one
 * action-only route to the choose-activity screen, plus the app-wide global actions, each of which
 * forwards to JalreriaNavigationDirections so callers here reach the same destinations.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means it is used only through its companion functions.
 */
public class SetTeamPhysicalFragmentDirections private constructor() {
  public companion object {
    /**
     * This action takes no arguments, so only the action id is sent.
     */
    public fun actionSetTeamPhysicalFragmentToChooseActivityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setTeamPhysicalFragment_to_chooseActivityFragment)

    /**
     * The global actions below delegate to JalreriaNavigationDirections so they can be used from
     * this screen too.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid is required; messageId defaults to null and is passed through unchanged.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public
        fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
