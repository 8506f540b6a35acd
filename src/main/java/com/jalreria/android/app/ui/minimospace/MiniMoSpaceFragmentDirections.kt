/*
 * Supplies navigation targets for the mini MoSpace screen. Two actions use ids that belong to this
 * screen, and the remaining global actions each return the matching JalreriaNavigationDirections
 * result. Every function returns a NavDirections for NavController.navigate. The constructor is
 * private, so the functions are reached only through the companion object.
 */
package com.jalreria.android.app.ui.minimospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class MiniMoSpaceFragmentDirections private constructor() {
  public companion object {
    /**
     * Both screen-specific actions carry only an action id and no arguments.
     */
    public fun actionMiniMoSpaceFragmentToStreamFeedComments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_miniMoSpaceFragment_to_streamFeedComments)

    public fun actionRefresh(): NavDirections = ActionOnlyNavDirections(R.id.action_refresh)

    /**
     * Global actions delegate to JalreriaNavigationDirections, so every screen uses the same
     * action ids for them.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null. The fragment's chat launch passes only the channel id.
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
