/*
 * Supplies the NavDirections for leaving the fundraising leaderboard: one action that belongs to
 * this destination, plus global actions that simply forward to JalreriaNavigationDirections. The
 * private constructor means callers use only the companion functions. @CheckResult flags any call
 * whose result is ignored, because building the directions does not navigate by itself.
 */
package com.jalreria.android.app.ui.leaderboard

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class TeamFundraisingLeaderboardFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments. The fragment navigates with the same id, passing a Bundle
     * that holds USER_ID, which this function does not supply.
     */
    @CheckResult
    fun actionTeamFundraisingLeaderboardFragmentToMiniMoSpaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamFundraisingLeaderboardFragment_to_miniMoSpaceFragment)

    /**
     * The global actions delegate to JalreriaNavigationDirections, so they stay reachable from
     * this destination.
     */
    @CheckResult
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    @CheckResult
    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid is required and messageId defaults to null; both are forwarded unchanged.
     */
    @CheckResult
    fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    @CheckResult
    fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    @CheckResult
    fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    @CheckResult
    fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    @CheckResult
    fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    @CheckResult
    fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    @CheckResult
    fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    @CheckResult
    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    /**
     * Unlike the fragment's own navigation, this global action takes no user id.
     */
    @CheckResult
    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
