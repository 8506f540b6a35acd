/*
 * Builds NavDirections values for leaving the notification screen. The three local actions wrap
 * this screen's action ids in ActionOnlyNavDirections, which carry no arguments. These are the
 * same ids the fragment passes straight to navigate. The remaining functions forward to
 * JalreriaNavigationDirections, so global destinations can be reached through this class too.
 */
package com.jalreria.android.app.ui.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor blocks instances, so all access goes through the companion's factory
 * functions.
 */
class NotificationFragmentDirections private constructor() {
  companion object {
    fun actionNotificationFragmentToAllPhysicalChallengeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_allPhysicalChallengeFragment)

    fun actionNotificationFragmentToTeamsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_teamsFragment)

    fun actionNotificationFragmentToDonationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_donationListFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections, which lets them be reached from
     * this screen too.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * cid is required and messageId defaults to null. Both are passed on unchanged to the global
     * factory.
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
  }
}
