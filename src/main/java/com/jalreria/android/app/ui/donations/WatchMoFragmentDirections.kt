/*
 * Supplies the NavDirections for leaving the watch-mo screen. The two screen-specific actions wrap
 * a fixed action id in ActionOnlyNavDirections, which carries no arguments. The rest forward to
 * the graph-wide JalreriaNavigationDirections, so callers on this screen need only one entry
 * point.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means the class is never instantiated, and every call goes through the
 * companion object.
 */
public class WatchMoFragmentDirections private constructor() {
  public companion object {
    public fun actionWatchMoFragmentToPosterShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_watchMoFragment_to_posterShareFragment)

    public fun actionWatchMoFragmentToYourMogressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_watchMoFragment_to_yourMogressFragment)

    /**
     * The graph-wide actions below delegate to JalreriaNavigationDirections, so they can be
     * reached from this screen as well.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null and is passed through unchanged, so callers that only know the
     * chat id can omit it.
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
