/*
 * Exposes app-wide navigation actions for the text post preview screen by forwarding each call to
 * JalreriaNavigationDirections. The private constructor means only the companion functions can be
 * used. Callers therefore reach shared destinations from this screen without building a separate
 * directions object.
 */
package com.jalreria.android.app.ui.newsfeed.textpost

import com.jalreria.android.app.JalreriaNavigationDirections

class TextPostPreviewFragmentDirections private constructor() {
    companion object {
        fun globalToFundraise() = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat() = JalreriaNavigationDirections.launchChat()

        /**
         * messageId defaults to null, and both arguments pass through unchanged.
         */
        fun openMoUserChat(cid: String, messageId: String? = null) =
            JalreriaNavigationDirections.openMoUserChat(cid, messageId)

        fun launchSettings() = JalreriaNavigationDirections.launchSettings()

        fun noTeamFragment() = JalreriaNavigationDirections.noTeamFragment()

        fun globalToSticker() = JalreriaNavigationDirections.globalToSticker()

        fun globalToAtomicNotification() =
            JalreriaNavigationDirections.globalToAtomicNotification()

        fun globalToWatchMo() = JalreriaNavigationDirections.globalToWatchMo()

        fun globalToPoster() = JalreriaNavigationDirections.globalToPoster()

        fun globalToTextPostCreate() =
            JalreriaNavigationDirections.globalToTextPostCreate()

        fun globalToMiniMoSpace() =
            JalreriaNavigationDirections.globalToMiniMoSpace()
    }
}
