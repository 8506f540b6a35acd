/*
 * Gives this fragment its own directions type for the app-wide navigation actions. Each function
 * passes straight through to the same-named function in JalreriaNavigationDirections and returns
 * its NavDirections, so a caller here reaches the shared targets without naming the global class.
 */
package com.jalreria.android.app.ui.chat.info.shared.files

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * The private constructor means only the companion functions are used. Each returns the matching
 * action from JalreriaNavigationDirections, so the shared navigation targets can be reached from
 * this fragment.
 */
class ChatInfoSharedFilesFragmentDirections private constructor() {
  /**
   * The companion holds no state, so these functions need no instance and can be called in any
   * order.
   */
  companion object {
    /**
     * Like all but one action here, this takes no arguments; only openMoUserChat carries data.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid and messageId are forwarded as given; calling with only cid passes null for messageId.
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
