/*
 * Provides navigation factories for the sticker text edit screen: one action-only direction to the
 * share screen, plus global actions forwarded to JalreriaNavigationDirections. The class cannot be
 * constructed, and each companion function builds a new NavDirections for NavController.navigate.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class StickerEditTextFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries only the action id, with no argument bundle.
     */
    public fun actionStickerEditTextFragmentToStickerShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerEditTextFragment_to_stickerShareFragment)

    /**
     * These forward to JalreriaNavigationDirections, so they keep the same ids as other fragments.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId is optional and passes through unchanged; it is null when omitted.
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
