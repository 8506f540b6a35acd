/*
 * Creates the navigation actions that lead away from the group chat info screen. Each private data
 * class pairs a fixed action id with a getter that packs its constructor values into a Bundle
 * under string keys. The companion object is the only way to build them, and it returns them as
 * plain NavDirections. The last group of companion functions forwards to
 * JalreriaNavigationDirections instead of building anything here.
 */
package com.jalreria.android.app.ui.chat.info.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.chat.info.UserData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; every entry point is in the
 * companion object.
 */
class GroupChatInfoFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same cid compare equal and share a hash code.
   */
  private data class ActionGroupChatInfoFragmentToChatInfoSharedFilesFragment(
    public val cid: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_groupChatInfoFragment_to_chatInfoSharedFilesFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing a returned Bundle does not
        // affect later reads.
        val result = Bundle()
        // A null cid is still written, so the "cid" key is present but holds null.
        result.putString("cid", this.cid)
        return result
      }
  }

  private data class ActionGroupChatInfoFragmentToChatInfoSharedMediaFragment(
    public val cid: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_groupChatInfoFragment_to_chatInfoSharedMediaFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        return result
      }
  }

  private data class ActionGroupChatInfoFragmentToPinnedMessageListFragment(
    public val cid: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_groupChatInfoFragment_to_pinnedMessageListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        return result
      }
  }

  /**
   * Unlike the other actions, cid is non-nullable here, so a chat id must always be supplied.
   */
  private data class ActionOpenChat(
    public val cid: String,
    public val messageId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_chat

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        // When messageId keeps its null default, the key is still written with a null value.
        result.putString("messageId", this.messageId)
        return result
      }
  }

  private data class ActionOpenChatInfo(
    public val cid: String?,
    public val userData: UserData? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_open_chat_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        // This checks the UserData class itself, not the instance, so the branch is the same on
        // every call. Parcelable is tested first and wins if both interfaces apply. If neither
        // applies, userData is dropped and the Bundle holds only "cid".
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          // A null userData passes through the nullable cast and is stored as a null Parcelable.
          result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("userData", this.userData as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionGroupChatInfoFragmentToChatInfoSharedFilesFragment(cid: String?): NavDirections
        = ActionGroupChatInfoFragmentToChatInfoSharedFilesFragment(cid)

    public fun actionGroupChatInfoFragmentToChatInfoSharedMediaFragment(cid: String?): NavDirections
        = ActionGroupChatInfoFragmentToChatInfoSharedMediaFragment(cid)

    public fun actionGroupChatInfoFragmentToPinnedMessageListFragment(cid: String?): NavDirections
        = ActionGroupChatInfoFragmentToPinnedMessageListFragment(cid)

    public fun actionOpenChat(cid: String, messageId: String? = null): NavDirections =
        ActionOpenChat(cid, messageId)

    /**
     * userData defaults to null, so callers with only a cid still get a valid action.
     */
    public fun actionOpenChatInfo(cid: String?, userData: UserData? = null): NavDirections =
        ActionOpenChatInfo(cid, userData)

    /**
     * These delegate to the global actions, so callers here can reach them without importing
     * JalreriaNavigationDirections.
     */
    public fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

    public fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

    /**
     * Both cid and messageId go to the global action unchanged, including a null messageId.
     */
    public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections = JalreriaNavigationDirections.openMoUserChat(cid, messageId)

    public fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

    public fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

    public fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

    public fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

    public fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

    public fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

    public fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

    public fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
  }
}
