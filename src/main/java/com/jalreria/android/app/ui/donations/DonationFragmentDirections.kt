/*
 * Gives the donation screen typed navigation targets. The four actionDonationFragmentTo functions
 * wrap local action ids from R.id in ActionOnlyNavDirections, which carry no arguments. Every
 * other function delegates to JalreriaNavigationDirections, so the screen reaches local and global
 * actions through one class.
 */
package com.jalreria.android.app.ui.donations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor prevents instances, so every function is called on the companion object,
 * for example DonationFragmentDirections.launchChat().
 */
class DonationFragmentDirections private constructor() {
    companion object {
        fun actionDonationFragmentToPosterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_donationFragment_to_posterFragment)

        fun actionDonationFragmentToWatchMoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_donationFragment_to_watchMoFragment)

        fun actionDonationFragmentToFundraisingGenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_donationFragment_to_fundraisingGenFragment)

        fun actionDonationFragmentToStickerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_donationFragment_to_stickerFragment)

        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * cid is required, and messageId defaults to null; both are passed unchanged to the global
         * direction.
         */
        fun openMoUserChat(cid: String, messageId: String? = null): NavDirections = JalreriaNavigationDirections.openMoUserChat(cid, messageId)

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
