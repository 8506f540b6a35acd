/*
 * Supplies NavDirections for leaving the pinned-message list. One action, actionOpenChat, is built
 * here as a private data class carrying its own id and arguments, and the rest are forwarded
 * unchanged to JalreriaNavigationDirections. The private constructor means callers can use only
 * the companion functions.
 */
package com.jalreria.android.app.ui.chat.pinned

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class PinnedMessageListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same cid and messageId compare equal. The
   * Navigation library reads actionId and arguments from it.
   */
  private data class ActionOpenChat(
    val cid: String,
    val messageId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_chat

    /**
     * Builds a new Bundle on every read. A null messageId is still written under its key as a null
     * string rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        result.putString("messageId", this.messageId)
        return result
      }
  }

  companion object {
    public fun globalToFundraise(): NavDirections =
        JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections =
        JalreriaNavigationDirections.launchChat()

    /**
     * Takes the same parameters as actionOpenChat but returns the graph-wide action instead of
     * R.id.action_open_chat.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
        JalreriaNavigationDirections.openMoUserChat(cid = cid, messageId = messageId)

    public fun launchSettings(): NavDirections =
        JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections =
        JalreriaNavigationDirections.noTeamFragment()

    /**
     * This is the only action built here. The others delegate to the graph-wide
     * JalreriaNavigationDirections.
     */
    public fun actionOpenChat(cid: String, messageId: String? = null): NavDirections =
        ActionOpenChat(cid = cid, messageId = messageId)

    public fun globalToSticker(): NavDirections =
        JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections =
        JalreriaNavigationDirections.globalToAtomicNotification()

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
