/*
 * Collects the navigation actions available from the team fundraiser screen as factory functions
 * returning NavDirections. Actions local to this screen wrap their resource id in
 * ActionOnlyNavDirections, which carries no arguments, and the others forward to the shared
 * JalreriaNavigationDirections global actions.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor leaves the companion functions as the only way to use the class.
 */
class TeamFundraiserFragmentDirections private constructor() {
  companion object {
    public fun actionTeamFundFragmentToWebview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamFundFragment_to_webview)

    /**
     * Carries no arguments, so the fragment navigates with this action id directly and passes
     * USER_ID in its own Bundle.
     */
    public fun actionTeamFundraiserFragmentToMiniMoSpaceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_teamFundraiserFragment_to_miniMoSpaceFragment)

    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers may pass only cid; both go on unchanged.
     */
    public fun openMoUserChat(cid: String,
        messageId: String? = null): NavDirections =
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
