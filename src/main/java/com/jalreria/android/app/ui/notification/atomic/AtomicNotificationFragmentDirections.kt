/*
 * Supplies navigation actions for the atomic notification screen: each function returns whatever
 * the same-named JalreriaNavigationDirections function returns, adding no arguments or logic of
 * its own.
 */
package com.jalreria.android.app.ui.notification.atomic

import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections

/**
 * Each function forwards to the matching global action in JalreriaNavigationDirections, so this
 * fragment reaches the same destinations; the private constructor leaves only the companion
 * functions.
 */
public class AtomicNotificationFragmentDirections private constructor() {
  /**
   * The functions live on the companion, so callers invoke them on the class name without an
   * instance.
   */
  public companion object {
    /**
     * CheckResult marks the returned NavDirections as a value the caller must use; building it
     * navigates nowhere, so it is typically passed on to a NavController.
     */
    @CheckResult
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    @CheckResult
    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Only this action takes arguments: cid is required and messageId defaults to null, and both
     * pass through unchanged, null included.
     */
    @CheckResult
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    @CheckResult
    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    @CheckResult
    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    @CheckResult
    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    @CheckResult
    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    @CheckResult
    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    @CheckResult
    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    @CheckResult
    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    @CheckResult
    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
