/*
 * Converts the chat screen's arguments to and from a Bundle or a SavedStateHandle under the keys
 * "cid" and "messageId". cid is required: a missing key or a null value throws
 * IllegalArgumentException. messageId is optional, and a missing key reads back as null.
 */
package com.jalreria.android.app.ui.chat.chatScreen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the chat screen: the channel id, and optionally the message to scroll to.
 */
data class ChatFragmentArgs(
  val cid: String,
  val messageId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cid", this.cid)
    // A null messageId is still written, so the key exists and reads back as null.
    result.putString("messageId", this.messageId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cid", this.cid)
    result.set("messageId", this.messageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the class loader used to unparcel the bundle's values before any key is read.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __cid : String?
      if (bundle.containsKey("cid")) {
        __cid = bundle.getString("cid")
        // A key present with a null value is rejected like a missing one, with its own message.
        if (__cid == null) {
          throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      val __messageId : String?
      if (bundle.containsKey("messageId")) {
        __messageId = bundle.getString("messageId")
      } else {
        __messageId = null
      }
      // Round trip: ChatFragmentArgs("c1").toBundle() read back gives an equal object, since data
      // classes compare by cid and messageId.
      return ChatFragmentArgs(__cid, __messageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      val __cid : String?
      if (savedStateHandle.contains("cid")) {
        __cid = savedStateHandle["cid"]
        if (__cid == null) {
          throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      val __messageId : String?
      if (savedStateHandle.contains("messageId")) {
        __messageId = savedStateHandle["messageId"]
      } else {
        __messageId = null
      }
      return ChatFragmentArgs(__cid, __messageId)
    }
  }
}
