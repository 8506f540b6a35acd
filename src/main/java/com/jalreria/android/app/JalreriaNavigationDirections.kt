/*
 * Factory for the app's global navigation actions. Most functions return ActionOnlyNavDirections,
 * which carry only an action id and no arguments. openMoUserChat instead returns a private data
 * class that packs cid and an optional messageId into a Bundle. The private constructor means
 * callers use only the companion functions.
 */
package com.jalreria.android.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class JalreriaNavigationDirections private constructor(){

    public companion object {
        public fun globalToFundraise(): NavDirections =
            ActionOnlyNavDirections(R.id.global_to_fundraise)

        public fun launchChat(): NavDirections = ActionOnlyNavDirections(R.id.launch_chat)

        /**
         * The Bundle always holds the "messageId" key, even when messageId is null, so the
         * destination reads null in that case.
         */
        public fun openMoUserChat(cid: String, messageId: String? = null): NavDirections =
            OpenMoUserChat(cid, messageId)

        public fun launchSettings(): NavDirections = ActionOnlyNavDirections(R.id.launch_settings)

        public fun noTeamFragment(): NavDirections = ActionOnlyNavDirections(R.id.no_team_fragment)

        public fun globalToSticker(): NavDirections = ActionOnlyNavDirections(R.id.global_to_sticker)

        public fun globalToAtomicNotification(): NavDirections =
            ActionOnlyNavDirections(R.id.global_to_atomic_notification)

        public fun globalToWatchMo(): NavDirections = ActionOnlyNavDirections(R.id.global_to_watch_mo)

        public fun globalToPoster(): NavDirections = ActionOnlyNavDirections(R.id.global_to_poster)

         /**
          * With no modifier these are public as well, like the functions above.
          */
         fun globalToTextPostCreate(): NavDirections =
             ActionOnlyNavDirections(R.id.global_to_text_post_create)

         fun globalToMiniMoSpace(): NavDirections =
             ActionOnlyNavDirections(R.id.global_to_mini_mo_space)
    }

    /**
     * Being a data class, two instances with the same cid and messageId compare equal. It is
     * private, so only openMoUserChat creates it.
     */
    private data class OpenMoUserChat(public val cid: String, public val messageId: String? = null) :
        NavDirections {
        public override val actionId: Int = R.id.open_mo_user_chat

        /**
         * Builds a new Bundle on every read. Its keys must match the argument names that the
         * destination expects.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cid", this.cid)
                result.putString("messageId", this.messageId)
                return result
            }
    }


}
