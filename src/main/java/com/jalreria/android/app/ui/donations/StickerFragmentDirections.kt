/*
 * Wraps navigation action IDs as NavDirections for this screen. Only two actions are its own: to
 * the edit screen and to the gallery screen. Every other method forwards to the matching global
 * action in JalreriaNavigationDirections. None carries arguments except openMoUserChat, which
 * passes cid and an optional messageId.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means no instance is made; callers use the companion's methods.
 */
public class StickerFragmentDirections private constructor() {
  public companion object {
    public fun actionStickerFragmentToStickerEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerFragment_to_stickerEditFragment)

    public fun actionStickerFragmentToMoGalleryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stickerFragment_to_moGalleryFragment)

    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers may give only cid.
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
