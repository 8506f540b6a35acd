/*
 * Exposes the app-wide navigation actions under this fragment's name. Each function returns the
 * matching NavDirections from JalreriaNavigationDirections unchanged. The private constructor
 * leaves the companion's functions as the only way in, so callers write
 * TeamActivityFragmentDirections.launchChat() and similar.
 */
package com.jalreria.android.app.ui.teams

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

class TeamActivityFragmentDirections private constructor() {
    companion object {
        fun globalToFundraise(): NavDirections =
            JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * Both cid and messageId are passed through as given; messageId defaults to null when
         * omitted.
         */
        fun openMoUserChat(
            cid: String,
            messageId: String? = null,
        ): NavDirections = JalreriaNavigationDirections.openMoUserChat(cid, messageId)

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
