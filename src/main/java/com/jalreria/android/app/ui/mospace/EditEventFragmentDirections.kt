/*
 * Builds the navigation directions for leaving the edit-event screen. The two local actions wrap
 * fixed action IDs in ActionOnlyNavDirections, which carry no arguments. The remaining functions
 * forward unchanged to JalreriaNavigationDirections.
 */
package com.jalreria.android.app.ui.mospace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

/**
 * The private constructor allows no instances, so callers reach every direction through the
 * companion.
 */
class EditEventFragmentDirections private constructor() {
  companion object {
    /**
     * Returns a new ActionOnlyNavDirections on each call, and its argument bundle is empty.
     */
    fun actionEditEventFragmentToHostEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editEventFragment_to_hostEventFragment)

    fun actionEditEventFragmentToWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editEventFragment_to_webViewFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections so this fragment reaches them by the
     * same name.
     */
    fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Passes cid and messageId through as given. Because messageId defaults to null, callers may
     * supply only cid.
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

    fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()
  }
}
