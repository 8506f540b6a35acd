/*
 * Builds NavDirections for this fragment through a companion object; the private constructor
 * leaves the companion as the only entry point. The two local actions are ActionOnlyNavDirections
 * that carry no arguments. The remaining functions forward to JalreriaNavigationDirections and
 * return its result unchanged.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class AllEventsFragmentDirections private constructor() {
  public companion object {
    /**
     * The fragment navigates by this same action id but passes its own Bundle with EDIT and ID,
     * which this argument-less direction cannot carry.
     */
    public fun actionEditEventFragmentToHostEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editEventFragment_to_hostEventFragment)

    public fun actionEditEventFragmentToWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editEventFragment_to_webViewFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections so they are reachable from this
     * fragment's directions.
     */
    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * This is the only forwarded action that takes arguments. cid is required, and messageId
     * defaults to null and is passed on as given.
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
