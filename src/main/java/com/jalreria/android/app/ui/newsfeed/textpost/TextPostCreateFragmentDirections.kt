/*
 * Supplies the navigation actions available from the text-post creation screen. The only action
 * specific to this screen leads to the preview and carries no arguments. Every other function
 * passes straight through to the app-wide JalreriaNavigationDirections, so these global routes
 * behave the same from this screen as from anywhere else.
 */
package com.jalreria.android.app.ui.newsfeed.textpost

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class TextPostCreateFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
         */
        fun actionTextPostCreateFragmentToTextPostPreviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_textPostCreateFragment_to_textPostPreviewFragment)

        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * messageId defaults to null and is forwarded unchanged together with cid.
         */
        fun openMoUserChat(cid: String, messageId: String? =
            null): NavDirections = JalreriaNavigationDirections.openMoUserChat(cid, messageId)

        fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

        fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

        fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

        fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

        fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

        fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

        fun globalToTextPostCreate(): NavDirections =
            JalreriaNavigationDirections.globalToTextPostCreate()

        fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
    }
}
