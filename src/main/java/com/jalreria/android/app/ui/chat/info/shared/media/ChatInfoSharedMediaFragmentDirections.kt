/*
 * Exposes the navigation actions available from the shared media screen as factories returning
 * NavDirections for a NavController to follow. The private constructor leaves the companion as the
 * only way in, and its functions keep no state, so a changed destination or argument list is
 * edited in JalreriaNavigationDirections and flows through here unchanged.
 */
package com.jalreria.android.app.ui.chat.info.shared.media

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Only the companion is used. It gathers the global destinations reachable from this screen, each
 * delegating to JalreriaNavigationDirections.
 */
class ChatInfoSharedMediaFragmentDirections private constructor() {
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId defaults to null, so callers with only a channel id can omit it, and cid and
     * messageId are forwarded as given.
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

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
