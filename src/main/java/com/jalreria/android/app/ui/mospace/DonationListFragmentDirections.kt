/*
 * Builds NavDirections for leaving the donation list. It offers one local action to the thank
 * screen, plus wrappers that forward to the app-wide global actions in
 * JalreriaNavigationDirections. Callers hand the returned object to NavController.navigate. Only
 * openMoUserChat takes arguments, which it passes on unchanged, with messageId defaulting to null.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor means no instance can be made, so every factory is reached through the
 * companion.
 */
class DonationListFragmentDirections private constructor() {
    /**
     * Each global-action wrapper returns exactly what the matching JalreriaNavigationDirections
     * function returns, so calling either one leads to the same destination.
     */
    companion object {
        /**
         * Carries only the action id and no arguments. DonationListFragment navigates by the same
         * id directly, with a Bundle holding DONATION_DATA, which this factory has no way to
         * supply.
         */
        fun donationListFragmentToThank(): NavDirections =
            ActionOnlyNavDirections(R.id.donationListFragment_to_thank)

        /**
         * @see JalreriaNavigationDirections.globalToFundraise
         */
        fun globalToFundraise(): NavDirections =
            JalreriaNavigationDirections.globalToFundraise()

        /**
         * @see JalreriaNavigationDirections.launchChat
         */
        fun launchChat(): NavDirections =
            JalreriaNavigationDirections.launchChat()

        /**
         * @see JalreriaNavigationDirections.openMoUserChat
         */
        fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
            JalreriaNavigationDirections.openMoUserChat(cid, messageId)

        /**
         * @see JalreriaNavigationDirections.launchSettings
         */
        fun launchSettings(): NavDirections =
            JalreriaNavigationDirections.launchSettings()

        /**
         * @see JalreriaNavigationDirections.noTeamFragment
         */
        fun noTeamFragment(): NavDirections =
            JalreriaNavigationDirections.noTeamFragment()

        /**
         * @see JalreriaNavigationDirections.globalToSticker
         */
        fun globalToSticker(): NavDirections =
            JalreriaNavigationDirections.globalToSticker()

        /**
         * @see JalreriaNavigationDirections.globalToAtomicNotification
         */
        fun globalToAtomicNotification(): NavDirections =
            JalreriaNavigationDirections.globalToAtomicNotification()

        /**
         * @see JalreriaNavigationDirections.globalToWatchMo
         */
        fun globalToWatchMo(): NavDirections =
            JalreriaNavigationDirections.globalToWatchMo()

        /**
         * @see JalreriaNavigationDirections.globalToPoster
         */
        fun globalToPoster(): NavDirections =
            JalreriaNavigationDirections.globalToPoster()

        /**
         * @see JalreriaNavigationDirections.globalToTextPostCreate
         */
        fun globalToTextPostCreate(): NavDirections =
            JalreriaNavigationDirections.globalToTextPostCreate()

        /**
         * @see JalreriaNavigationDirections.globalToMiniMoSpace
         */
        fun globalToMiniMoSpace(): NavDirections =
            JalreriaNavigationDirections.globalToMiniMoSpace()


    }
}
