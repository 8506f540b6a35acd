/*
 * Builds the NavDirections used to leave the chat screen. Actions without arguments use
 * ActionOnlyNavDirections. The two info actions use private data classes that build a fresh
 * argument Bundle each time `arguments` is read. The app-wide global actions are passed straight
 * through to JalreriaNavigationDirections, so code on the chat screen can reach them from this one
 * place.
 */
package com.jalreria.android.app.ui.chat.chatScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.chat.info.UserData
import java.io.Serializable

/**
 * Directions from the chat screen: back to the chat home, to the chat info screens, and the
 * app-wide global actions.
 */
public class ChatFragmentDirections private constructor() {
  /**
   * Being a data class, two directions are equal when their cid and userData are equal.
   */
  private data class ActionChatFragmentToChatInfoFragment(
    public val cid: String,
    public val userData: UserData? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chatFragment_to_chatInfoFragment

    /**
     * The keys are plain strings, so a renamed argument on the receiving screen must be renamed
     * here as well.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        // UserData is a @Parcelize Parcelable, so this branch is the one taken. The Serializable
        // branch covers a type that is only Serializable. If the type is neither, "userData" is
        // left out of the Bundle. A null userData is stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("userData", this.userData as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only the channel cid. The group info screen loads everything else itself.
   */
  private data class ActionChatFragmentToGroupChatInfoFragment(
    public val cid: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chatFragment_to_groupChatInfoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        return result
      }
  }

  public companion object {
    /**
     * The action id is spelt with a capital C, as in the app's ids.
     */
    public fun actionChatFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ChatFragment_to_homeFragment)

    /**
     * When userData is left null and cid is set, ChatInfoFragment watches the channel and takes
     * the other member from it.
     */
    public fun actionChatFragmentToChatInfoFragment(cid: String, userData: UserData? = null):
        NavDirections = ActionChatFragmentToChatInfoFragment(cid, userData)

    public fun actionChatFragmentToGroupChatInfoFragment(cid: String): NavDirections =
        ActionChatFragmentToGroupChatInfoFragment(cid)

    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * messageId is optional and defaults to null.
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
