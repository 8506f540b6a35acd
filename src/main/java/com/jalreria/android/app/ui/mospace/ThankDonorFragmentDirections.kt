/*
 * Gives this screen's directions class static access to the app-wide navigation actions. Each
 * helper forwards to JalreriaNavigationDirections with the same arguments and returns its
 * NavDirections unchanged. The private constructor leaves the companion object as the only entry
 * point.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

class ThankDonorFragmentDirections private constructor() {
  companion object {
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid and messageId are passed through as given; messageId defaults to null when a caller
     * omits it.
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
