/*
 * Provides navigation factories for the sticker edit screen. Three action-only directions lead to
 * the share, text edit and profile image preview screens, and global actions are forwarded to
 * JalreriaNavigationDirections. Only openMoUserChat takes arguments. The private constructor means
 * callers use the companion functions and pass the result to a NavController.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

public class StickerEditFragmentDirections private constructor() {
  public companion object {
    public fun actionStickerFragmentToStickerShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerFragment_to_stickerShareFragment)

    public fun actionStickerEditFragmentToStickerEditTextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerEditFragment_to_stickerEditTextFragment)

    /**
     * Sends no arguments. StickerEditFragment instead navigates with this id and a Bundle holding
     * IS_TAKE_PHOTO, IS_TEAM_IMAGE, DATA and PROFILE_IMAGE_URI.
     */
    public fun actionStickerEditFragmentToProfileImagePreviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerEditFragment_to_profileImagePreviewFragment)

    /**
     * Delegating keeps global actions identical across fragments, so a change in
     * JalreriaNavigationDirections applies here too.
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
