/*
 * Builds NavDirections for leaving the sticker share screen. There is one fragment-specific action
 * backed by a resource ID, and global actions that delegate unchanged to
 * JalreriaNavigationDirections. Callers hand the returned object to a NavController, which reads
 * its action ID and arguments.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor keeps the class from being instantiated. All entry points live in the
 * companion object.
 */
public class StickerShareFragmentDirections private constructor() {
  public companion object {
    /**
     * This is the only action defined for this fragment. Every other function forwards to
     * JalreriaNavigationDirections.
     */
    public fun actionStickerShareFragmentToPostToYourMoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerShareFragment_to_postToYourMoFragment)

    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    /**
     * These global actions take no parameters, so each result depends only on what
     * JalreriaNavigationDirections returns.
     */
    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid is required and passed through as is. messageId defaults to null when the caller names
     * no specific message.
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
