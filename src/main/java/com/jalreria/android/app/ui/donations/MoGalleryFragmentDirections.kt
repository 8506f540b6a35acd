/*
 * Builds the NavDirections used to navigate away from MoGalleryFragment. Every function lives in a
 * companion object and holds no state. One wraps the local action to the sticker edit destination
 * as an action-only direction, which carries no arguments. The others forward unchanged to the
 * matching global actions in JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor prevents instances, so everything is reached through the companion
 * object.
 */
class MoGalleryFragmentDirections private constructor() {
    companion object {
        /**
         * An ActionOnlyNavDirections carries just the action id and an empty argument bundle.
         */
        fun actionMoGalleryFragmentToStickerEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moGalleryFragment_to_stickerEditFragment)

        fun globalToFundraise(): NavDirections =
            JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * cid and an optional messageId, which defaults to null, are forwarded as given.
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
