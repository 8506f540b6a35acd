// Stand-in for the GetStream chat UI attachment gallery result (io.getstream:stream-chat-android-ui-components),
// not served here: which message's attachment the user chose to reply to.
package io.getstream.chat.android.ui.feature.gallery

data class AttachmentGalleryResultItem(
    val messageId: String,
    val cid: String = "",
    val assetUrl: String? = null,
)
