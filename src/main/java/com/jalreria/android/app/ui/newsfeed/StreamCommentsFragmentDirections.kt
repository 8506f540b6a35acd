/*
 * Builds navigation actions for the stream comments screen as NavDirections values for
 * NavController.navigate. Only the first factory wraps a local action id, giving an
 * ActionOnlyNavDirections with an empty arguments Bundle. The others return what the shared
 * graph's factories build, so one action id gives the same result here and on the news feed
 * screen.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * Holds only companion factories and is never instantiated. Apart from the single local action, it
 * exposes the same global actions as NewsFeedFragmentDirections through
 * JalreriaNavigationDirections.
 */
class StreamCommentsFragmentDirections private constructor() {
    companion object {
        /**
         * The result has no arguments, so the destination receives nothing from the comment being
         * viewed.
         */
        fun actionStreamFeedCommentsToMiniMoSpaceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_streamFeedComments_to_miniMoSpaceFragment)

        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * messageId may be left out and then travels as null, and cid passes through unchanged.
         */
        fun openMoUserChat(cid: String, messageId: String? = null): NavDirections = JalreriaNavigationDirections.openMoUserChat(cid,  messageId)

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
