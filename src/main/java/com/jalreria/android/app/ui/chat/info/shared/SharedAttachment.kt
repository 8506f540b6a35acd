/*
 * Models the entries of a shared-attachments list, where each entry is either one attachment with
 * its message and time or a date divider, and gives each entry a string id.
 */
package com.jalreria.android.app.ui.chat.info.shared

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message

import java.util.Date

sealed class SharedAttachment {
  data class AttachmentItem(
      val message: Message,
      val createdAt: Date,
      val attachment: Attachment
  ) : SharedAttachment()

  data class DateDivider(val date: Date) : SharedAttachment()

  /**
   * An attachment's id joins the message id and attachment name with a dash, while a divider uses
   * its date's toString.
   */
  public fun getId(): String {
    return if (this is AttachmentItem) {
      this.message.id + "-" + attachment.name
    } else {
      (this as DateDivider).date.toString()
    }
  }
}
