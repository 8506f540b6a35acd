/*
 * Carries the pinned list screen's one nullable cid argument and writes it to or reads it from a
 * Bundle or SavedStateHandle under "cid". The readers require the key but allow a null value, so
 * an argument built with cid = null restores as null, while an absent key throws.
 */
package com.jalreria.android.app.ui.chat.pinned

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PinnedMessageListFragmentArgs(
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
    fun fromBundle(bundle: Bundle): PinnedMessageListFragmentArgs {
      // The class loader is set first so unparcelling while reading uses this app's classes.
      bundle.setClassLoader(PinnedMessageListFragmentArgs::class.java.classLoader)
      val __cid : String?
      if (bundle.containsKey("cid")) {
        __cid = bundle.getString("cid")
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return PinnedMessageListFragmentArgs(__cid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PinnedMessageListFragmentArgs {
      // contains checks only that the key exists, so a key saved with a null value passes and
      // gives a null cid.
      val __cid : String?
      if (savedStateHandle.contains("cid")) {
        __cid = savedStateHandle["cid"]
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return PinnedMessageListFragmentArgs(__cid)
    }
  }
}
