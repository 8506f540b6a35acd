/*
 * Builds the navigation directions that the chat home screen hands to the navigation controller.
 * Each factory in the companion returns a NavDirections whose actionId names a navigation action
 * and whose arguments Bundle carries the values that destination reads. Actions that need
 * arguments use private data classes, which build a new Bundle on every read of arguments. Actions
 * with no arguments use ActionOnlyNavDirections. Callers only ever see the NavDirections
 * interface, and the private constructor means the outer class is never instantiated.
 */
package com.jalreria.android.app.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.chat.info.UserData
import java.io.Serializable

public class ChatHomeFragmentDirections private constructor() {
  /**
   * Holds the chat id and an optional message id; as a data class, two instances with the same
   * values compare equal.
   */
  private data class ActionOpenChat(
    public val cid: String,
    public val messageId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_chat

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the destination reads, so "cid" and
        // "messageId" cannot be renamed on one side only.
        result.putString("cid", this.cid)
        // messageId is written even when null, so the key is always present in the Bundle,
        // possibly with a null value.
        result.putString("messageId", this.messageId)
        return result
      }
  }

  private data class ActionHomeFragmentToChatInfoFragment(
    public val cid: String,
    public val userData: UserData? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_chatInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        // The check runs on UserData's class rather than on the value, so a null userData still
        // takes the Parcelable or Serializable branch and is stored as a null entry; if UserData
        // is neither type, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("userData", this.userData as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only the channel id, unlike the one-to-one info action, which can also carry user
   * data.
   */
  private data class ActionHomeFragmentToGroupChatInfoFragment(
    public val cid: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_groupChatInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        return result
      }
  }

  /**
   * The global and launch/open factories delegate to JalreriaNavigationDirections, so those
   * app-wide actions can be started from this screen too.
   */
  public companion object {
    /**
     * Leaving messageId out passes null, which still puts a "messageId" key into the Bundle.
     */
    public fun actionOpenChat(cid: String, messageId: String? = null): NavDirections =
        ActionOpenChat(cid, messageId)

    public fun actionHomeFragmentToAddChannelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_addChannelFragment)

    public fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    public fun actionHomeFragmentToAddGroupChannelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_addGroupChannelFragment)

    /**
     * Leaving userData out passes null, which is still written under "userData" when UserData is
     * Parcelable or Serializable.
     */
    public fun actionHomeFragmentToChatInfoFragment(cid: String, userData: UserData? = null):
        NavDirections = ActionHomeFragmentToChatInfoFragment(cid, userData)

    public fun actionHomeFragmentToGroupChatInfoFragment(cid: String): NavDirections =
        ActionHomeFragmentToGroupChatInfoFragment(cid)

    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Takes the same arguments as actionOpenChat but returns the app-wide action built by
     * JalreriaNavigationDirections instead of this screen's local one.
     */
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
