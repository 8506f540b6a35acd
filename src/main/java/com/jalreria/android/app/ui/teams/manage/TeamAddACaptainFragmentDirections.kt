/*
 * Gives this screen its global navigation actions by handing each call to
 * JalreriaNavigationDirections, so the returned NavDirections carry whatever action ids and
 * arguments that class builds.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Private constructor, so only the companion's factories are used; each delegates to
 * JalreriaNavigationDirections and keeps global actions defined in one place.
 */
class TeamAddACaptainFragmentDirections private constructor() {
  companion object {
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Passes cid and messageId straight through; messageId may be left out, in which case null is
     * forwarded.
     */
    fun openMoUserChat(cid: String, messageId: String? = null) =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

    fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
