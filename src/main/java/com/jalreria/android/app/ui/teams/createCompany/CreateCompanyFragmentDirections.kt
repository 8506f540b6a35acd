/*
 * Exposes the app-wide navigation actions from the create-company screen's own directions class.
 * Each companion function returns the NavDirections built by the matching
 * JalreriaNavigationDirections function, with no added arguments or logic.
 */
package com.jalreria.android.app.ui.teams.createCompany

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Holds no state and cannot be instantiated. Every destination delegates to the global actions in
 * JalreriaNavigationDirections, so this screen can reach them under its own directions name.
 */
class CreateCompanyFragmentDirections private constructor() {
  /**
   * The functions live on the companion, so callers use them without an instance, e.g.
   * CreateCompanyFragmentDirections.launchChat().
   */
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * The chat id is required and messageId defaults to null, so a caller can open the chat
     * without naming a message; both values pass through unchanged.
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

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
