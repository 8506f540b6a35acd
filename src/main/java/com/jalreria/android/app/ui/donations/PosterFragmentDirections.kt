/*
 * Builds NavDirections for leaving the poster screen, with two local actions to the poster-share
 * and sticker-share destinations. The remaining functions delegate to
 * JalreriaNavigationDirections. The private constructor leaves the companion object as the only
 * entry point.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class PosterFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives no
     * arguments.
     */
    fun actionPosterFragmentToPosterShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_posterFragment_to_posterShareFragment)

    fun actionPosterFragmentToStickerShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_posterFragment_to_stickerShareFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections so they can also be reached from
     * this screen.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers can open a chat by cid alone. Both values are
     * forwarded unchanged to the global action.
     */
    fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
