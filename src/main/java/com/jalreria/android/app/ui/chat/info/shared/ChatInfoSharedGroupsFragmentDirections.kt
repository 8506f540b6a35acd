/*
 * Builds the navigation targets for the shared-groups screen. One local action opens a chat and
 * carries a channel id plus an optional message id. The other functions are global actions passed
 * straight through to JalreriaNavigationDirections. Callers can only use the companion functions,
 * because the class constructor and the local action type are both private, and they hand the
 * returned NavDirections to a navigation controller.
 */
package com.jalreria.android.app.ui.chat.info.shared

import android.os.Bundle

import androidx.navigation.NavDirections

import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class ChatInfoSharedGroupsFragmentDirections private constructor() {
  private data class ActionOpenChat(
    public val cid: String,
    public val messageId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_chat

    /**
     * Builds a new Bundle on every read, and a null messageId is still written under its key
     * rather than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        result.putString("messageId", this.messageId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private data class typed as NavDirections, so two calls with equal cid and
     * messageId produce equal objects.
     */
    public fun actionOpenChat(cid: String, messageId: String? = null): NavDirections =
        ActionOpenChat(cid, messageId)

    /**
     * Every function from here down only forwards to the matching global action and adds no
     * arguments of its own, except openMoUserChat, which passes cid and messageId through
     * unchanged.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections =
        JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections =
        JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
