/*
 * Provides navigation factories for the poster share screen. There is one action-only direction to
 * the next screen, and global actions forward to JalreriaNavigationDirections. The private
 * constructor blocks instances, so callers use the companion functions and pass the returned
 * NavDirections to a NavController.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class PosterShareFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, so the target screen receives only the action id.
     */
    public fun actionStickerShareFragmentToPostToYourMoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerShareFragment_to_postToYourMoFragment)

    /**
     * The global actions delegate to JalreriaNavigationDirections, so each resolves to the same id
     * from every fragment.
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
