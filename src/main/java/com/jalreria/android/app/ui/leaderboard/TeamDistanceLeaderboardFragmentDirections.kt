/*
 * Gives NavDirections for leaving the team distance leaderboard screen. The private constructor
 * means the class is never instantiated, and every factory lives on the companion object. One
 * action is local to this screen, and the rest forward to JalreriaNavigationDirections so global
 * destinations can be reached through this class.
 */
package com.jalreria.android.app.ui.leaderboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class TeamDistanceLeaderboardFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments, which is why navigateToMiniMoSpace passes the
     * raw action id with its own Bundle instead.
     */
    public fun actionTeamDistanceLeaderboardFragmentToMiniMoSpaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamDistanceLeaderboardFragment_to_miniMoSpaceFragment)

    /**
     * Global actions are forwarded to JalreriaNavigationDirections so they can be reached from
     * this fragment's directions.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers may pass only the channel id.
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

    /**
     * Reaches the same mini space destination globally, without the USER_ID bundle the leaderboard
     * attaches.
     */
    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
