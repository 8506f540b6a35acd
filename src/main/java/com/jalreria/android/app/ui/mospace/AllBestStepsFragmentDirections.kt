package com.jalreria.android.app.ui.mospace

import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Only the companion is meant to be used, since the private constructor stops instances. Each
 * function forwards to the matching global action in JalreriaNavigationDirections, so this screen
 * offers the same app-wide routes. openMoUserChat passes a null messageId when none is given.
 */
class AllBestStepsFragmentDirections private constructor() {

    companion object {

        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * @param cid Id of mo-user chat to open.
         * @param messageId Optional id of a message in the chat represented by [cid].
         */
        fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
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
