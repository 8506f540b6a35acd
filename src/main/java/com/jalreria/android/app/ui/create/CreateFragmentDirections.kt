/*
 * Supplies NavDirections from the create screen. Four screen-local actions take no arguments and
 * are wrapped in ActionOnlyNavDirections, and the global actions are forwarded to
 * JalreriaNavigationDirections. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.jalreria.android.app.ui.create

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class CreateFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with an empty arguments Bundle, so these
     * destinations receive no input from this screen.
     */
    public fun actionCreateFragmentToWatchMo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createFragment_to_watch_mo)

    public fun actionCreateFragmentToTextPostCreate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createFragment_to_text_post_create)

    public fun actionCreateFragmentToFundraisingGenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createFragment_to_fundraisingGenFragment)

    public fun actionCreateFragmentToPosterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createFragment_to_posterFragment)

    /**
     * Global actions delegate to JalreriaNavigationDirections, so they resolve to the same actions
     * as on every other screen.
     */
    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections =
        JalreriaNavigationDirections.launchChat()

    /**
     * This is the only global action here that takes parameters. messageId defaults to null, so a
     * caller may pass just cid.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid = cid, messageId = messageId)

    public fun launchSettings(): NavDirections =
        JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections =
        JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections =
        JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    /**
     * This is separate from actionCreateFragmentToWatchMo: it returns the graph-wide action rather
     * than the create screen's own R.id.action_createFragment_to_watch_mo. The same split applies
     * to the poster and text-post pairs below.
     */
    public fun globalToWatchMo(): NavDirections =
        JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections =
        JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
