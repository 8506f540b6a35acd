/*
 * Holds the two required string arguments of the shared-groups screen, a member id and a member
 * name, and converts them to and from a Bundle and a SavedStateHandle. The writers use the keys
 * "memberId" and "memberName", and both factories read the same keys. For example, toBundle on
 * ("u1", "Ann") followed by fromBundle returns an equal instance. Both factories throw
 * IllegalArgumentException when a key is absent or maps to null, so any parsed instance has two
 * non-null fields.
 */
package com.jalreria.android.app.ui.chat.info.shared

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatInfoSharedGroupsFragmentArgs(
  val memberId: String,
  val memberName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("memberId", this.memberId)
    result.putString("memberName", this.memberName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("memberId", this.memberId)
    result.set("memberName", this.memberName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatInfoSharedGroupsFragmentArgs {
      // Sets this class's loader on the bundle before any values are read from it.
      bundle.setClassLoader(ChatInfoSharedGroupsFragmentArgs::class.java.classLoader)
      // memberId is checked before memberName, so a bundle that lacks both reports memberId as
      // missing.
      val __memberId : String?
      if (bundle.containsKey("memberId")) {
        __memberId = bundle.getString("memberId")
        // A key that is present but holds null gets a different message from a missing key, which
        // tells the two failure cases apart.
        if (__memberId == null) {
          throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
      }
      val __memberName : String?
      if (bundle.containsKey("memberName")) {
        __memberName = bundle.getString("memberName")
        if (__memberName == null) {
          throw IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberName\" is missing and does not have an android:defaultValue")
      }
      return ChatInfoSharedGroupsFragmentArgs(__memberId, __memberName)
    }

    /**
     * Applies the same checks and messages as fromBundle, except that the null-value messages have
     * no trailing period. It has no class-loader step because it reads from a SavedStateHandle
     * rather than a Bundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatInfoSharedGroupsFragmentArgs
        {
      val __memberId : String?
      if (savedStateHandle.contains("memberId")) {
        __memberId = savedStateHandle["memberId"]
        if (__memberId == null) {
          throw IllegalArgumentException("Argument \"memberId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberId\" is missing and does not have an android:defaultValue")
      }
      val __memberName : String?
      if (savedStateHandle.contains("memberName")) {
        __memberName = savedStateHandle["memberName"]
        if (__memberName == null) {
          throw IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"memberName\" is missing and does not have an android:defaultValue")
      }
      return ChatInfoSharedGroupsFragmentArgs(__memberId, __memberName)
    }
  }
}
