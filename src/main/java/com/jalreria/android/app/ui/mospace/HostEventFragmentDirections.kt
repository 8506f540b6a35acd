/*
 * Gives HostEventFragment the app's global navigation actions under its own directions name. Each
 * function returns the NavDirections built by the same-named JalreriaNavigationDirections
 * function, with its arguments passed through unchanged.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.NavDirections

/**
 * This class only forwards to the global actions in JalreriaNavigationDirections, so this fragment
 * can use them. It is never instantiated.
 */
class HostEventFragmentDirections private constructor() {
  companion object {
    fun globalToFundraise(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.launchChat()

    /**
     * cid is required and messageId defaults to null, so a chat can be opened without pointing at
     * a message.
     */
    fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        com.jalreria.android.app.JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections =
        com.jalreria.android.app.JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections =
        com.jalreria.android.app.JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = com.jalreria.android.app.JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
