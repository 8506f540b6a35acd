/*
 * Holds the one nullable cid argument for the shared media screen and copies it into and out of a
 * Bundle or a SavedStateHandle under the key "cid". Both readers need the key to be present but
 * accept null stored under it, so a null cid survives a round trip while a missing key throws
 * IllegalArgumentException.
 */
package com.jalreria.android.app.ui.chat.info.shared.media

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatInfoSharedMediaFragmentArgs(
  val cid: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cid", this.cid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cid", this.cid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatInfoSharedMediaFragmentArgs {
      // Sets the class loader before any read so that values unparcelled from the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(ChatInfoSharedMediaFragmentArgs::class.java.classLoader)
      val __cid : String?
      if (bundle.containsKey("cid")) {
        __cid = bundle.getString("cid")
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return ChatInfoSharedMediaFragmentArgs(__cid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChatInfoSharedMediaFragmentArgs {
      val __cid : String?
      if (savedStateHandle.contains("cid")) {
        __cid = savedStateHandle["cid"]
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return ChatInfoSharedMediaFragmentArgs(__cid)
    }
  }
}
