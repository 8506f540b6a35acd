/*
 * Holds the chat info screen's arguments, a chat id and optional user data, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "cid" and "userData". The to-methods
 * write both keys and the from-methods read them back, so toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle. Every conversion tests the UserData class, not the
 * value, trying Parcelable first and Serializable second.
 */
package com.jalreria.android.app.ui.chat.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChatInfoFragmentArgs(
    val cid: String?,
    val userData: UserData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // cid is written even when null, so the key is always present and the matching
        // from-method's presence check passes, returning null again.
        result.putString("cid", this.cid)
        // Because the test is on the class, a null userData is still stored as a present key
        // holding null; if UserData is neither Parcelable nor Serializable, the key is left out
        // entirely.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.putSerializable("userData", this.userData as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cid", this.cid)
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
            result.set("userData", this.userData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
            result.set("userData", this.userData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatInfoFragmentArgs {
            // Setting this class loader lets the Bundle find the UserData class when it unparcels
            // the value read below.
            bundle.classLoader = ChatInfoFragmentArgs::class.java.classLoader
            val cid : String?
            if (bundle.containsKey("cid")) {
                cid = bundle.getString("cid")
            } else {
                throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
            }

            // A missing userData key is not an error and leaves the value null; for example, a
            // Bundle holding only cid = "c1" yields ChatInfoFragmentArgs("c1", null).
            var userData : UserData? = null
            if (bundle.containsKey("userData")) {
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java) || Serializable::class.java.isAssignableFrom(
                        UserData::class.java)) {

                    userData = bundle.get("userData") as UserData?
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ChatInfoFragmentArgs(cid, userData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatInfoFragmentArgs {
            val __cid : String?

            if (savedStateHandle.contains("cid")) {
                // The key must exist, but its value may be null, so a handle with cid set to null
                // still succeeds.
                __cid = savedStateHandle.get<String?>("cid")
            } else {
                throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
            }

            val __userData: UserData?
            if (savedStateHandle.contains("userData")) {
                if (Parcelable::class.java.isAssignableFrom(UserData::class.java) || Serializable::class.java
                        .isAssignableFrom(UserData::class.java)) {
                    __userData = savedStateHandle.get<UserData>("userData")
                } else {
                    throw UnsupportedOperationException(UserData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Matches fromBundle: an absent userData key gives null instead of throwing.
                __userData = null
            }

            return ChatInfoFragmentArgs(__cid, __userData)
        }
    }
}
