/*
 * Builds the navigation actions that leave the chat info screen. Four of them are screen-specific
 * and carry their arguments in a Bundle, while the rest hand off unchanged to the app-wide
 * directions object. Each result is a NavDirections whose actionId selects the destination from
 * R.id and whose arguments Bundle is read by the target screen. The private constructor means
 * everything is reached through the companion.
 */
package com.jalreria.android.app.ui.chat.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R

class ChatInfoFragmentDirections private constructor() {
    companion object {

        /**
         * Both values are non-null and are stored under keys of the same names; for example ("m1",
         * "Name") produces a Bundle with memberId "m1" and memberName "Name".
         */
        fun actionChatInfoFragmentToChatInfoSharedGroupsFragment(memberId: String, memberName: String): NavDirections =
            ActionChatInfoFragmentToChatInfoSharedGroupsFragment(memberId, memberName)

        /**
         * The shared media, shared files and pinned message actions all take a nullable cid and
         * store it under "cid", so the key exists even when the value is null.
         */
        fun actionChatInfoFragmentToChatInfoSharedMediaFragment(cid: String?): NavDirections =
            ActionChatInfoFragmentToChatInfoSharedMediaFragment(cid)

        fun actionChatInfoFragmentToChatInfoSharedFilesFragment(cid: String?): NavDirections =
            ActionChatInfoFragmentToChatInfoSharedFilesFragment(cid)

        fun actionChatInfoFragmentToPinnedMessageListFragment(cid: String?): NavDirections =
            ActionChatInfoFragmentToPinnedMessageListFragment(cid)

        /**
         * Global actions delegate unchanged to JalreriaNavigationDirections.
         */
        fun globalToFundraise(): NavDirections = JalreriaNavigationDirections.globalToFundraise()

        fun launchChat(): NavDirections = JalreriaNavigationDirections.launchChat()

        /**
         * messageId defaults to null and is passed through as given.
         */
        fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
            JalreriaNavigationDirections.openMoUserChat(cid, messageId)

        fun launchSettings(): NavDirections = JalreriaNavigationDirections.launchSettings()

        fun noTeamFragment(): NavDirections = JalreriaNavigationDirections.noTeamFragment()

        fun globalToSticker(): NavDirections = JalreriaNavigationDirections.globalToSticker()

        fun globalToAtomicNotification(): NavDirections = JalreriaNavigationDirections.globalToAtomicNotification()

        fun globalToWatchMo(): NavDirections = JalreriaNavigationDirections.globalToWatchMo()

        fun globalToPoster(): NavDirections = JalreriaNavigationDirections.globalToPoster()

        fun globalToTextPostCreate(): NavDirections = JalreriaNavigationDirections.globalToTextPostCreate()

        fun globalToMiniMoSpace(): NavDirections = JalreriaNavigationDirections.globalToMiniMoSpace()
    }

    /**
     * As a data class, two instances with the same member id and name compare equal.
     */
    private data class ActionChatInfoFragmentToChatInfoSharedGroupsFragment(
        val memberId: String,
        val memberName: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_chatInfoFragment_to_chatInfoSharedGroupsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("memberId", this.memberId)
                result.putString("memberName", this.memberName)

                return result
            }
    }

    /**
     * The three cid-only actions differ from each other only in actionId.
     */
    private data class ActionChatInfoFragmentToChatInfoSharedMediaFragment(val cid: String?) :
        NavDirections {

        override val actionId: Int = R.id.action_chatInfoFragment_to_chatInfoSharedMediaFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cid", this.cid)
                return result
            }
    }

    private data class ActionChatInfoFragmentToChatInfoSharedFilesFragment(val cid: String?) :
        NavDirections {

        override val actionId: Int = R.id.action_chatInfoFragment_to_chatInfoSharedFilesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cid", this.cid)
                return result
            }
    }

    private data class ActionChatInfoFragmentToPinnedMessageListFragment(val cid: String?) :
        NavDirections {

        override val actionId: Int = R.id.action_chatInfoFragment_to_pinnedMessageListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cid", this.cid)
                return result
            }
    }
}
