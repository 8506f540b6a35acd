// Stand-in for the GetStream chat UI message list states (io.getstream:stream-chat-android-ui-components), not
// served here.
package io.getstream.chat.android.ui.common.state.messages.list

/** Which deleted messages the list still shows (as "Message deleted"). */
enum class DeletedMessageVisibility { ALWAYS_VISIBLE, VISIBLE_FOR_CURRENT_USER, ALWAYS_HIDDEN }

/** What the user chose for a message the server held back. */
sealed class ModeratedMessageOption

object SendAnyway : ModeratedMessageOption()

object EditMessage : ModeratedMessageOption()

object DeleteMessage : ModeratedMessageOption()
