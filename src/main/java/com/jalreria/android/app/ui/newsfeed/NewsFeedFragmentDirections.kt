/*
 * Builds navigation actions for the news feed screen as NavDirections values that callers hand to
 * NavController.navigate. Four factories wrap action ids that belong to this screen, and the rest
 * forward to the shared graph's factories. Nothing is stored, so the calls need no set order.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * Holds only companion factories and is never instantiated. Local actions use ids defined for this
 * fragment, while global ones delegate to JalreriaNavigationDirections so every screen shares one
 * definition.
 */
class NewsFeedFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections whose arguments Bundle is empty.
         * Equality goes by action id, so two results for the same id compare equal.
         */
        fun actionRefresh(): NavDirections = ActionOnlyNavDirections(R.id.action_refresh)

        fun actionNewsFeedToWebView(): NavDirections = ActionOnlyNavDirections(R.id.action_newsFeed_to_webView)

        fun actionNewsFeedFragmentToMiniMoSpaceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_newsFeedFragment_to_miniMoSpaceFragment)

        /**
         * The comments screen is reached through an action that carries no arguments, so any post
         * or stream context has to reach it some other way.
         */
        fun actionNewsFeedFragmentToStreamFeedComments(): NavDirections = ActionOnlyNavDirections(R.id.action_newsFeedFragment_to_streamFeedComments)

        /**
         * Global actions keep this screen's call sites unchanged if the shared graph changes how
         * an action is built.
         */
        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * messageId defaults to null, so a chat can be opened by cid alone. Both values pass
         * unchanged to the global factory.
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
