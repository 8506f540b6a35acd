/*
 * Carries the five arguments of the join-team destination and moves them into and out of a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write every
 * field, and fromBundle and fromSavedStateHandle read them back, throwing IllegalArgumentException
 * when any key is absent, so writer and reader must agree on key names. Only fundraisingCategory
 * may hold null: sourceScreen rejects null in both readers, and the SavedStateHandle reader also
 * rejects null booleans.
 */
package com.jalreria.android.app.ui.afterSignup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JoinTeamFragmentArgs(
    val sourceScreen: String,
    val isSignUp: Boolean,
    val isInLastCamp: Boolean,
    val isSchoolOrUni: Boolean,
    val fundraisingCategory: String?
) : NavArgs {
    /**
     * Writes fundraisingCategory even when it is null, so the key still exists and fromBundle
     * accepts it; for example, a null category gives a bundle with five keys, one of them mapped
     * to null.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("sourceScreen", this@JoinTeamFragmentArgs.sourceScreen)
        putBoolean("isSignUp", this@JoinTeamFragmentArgs.isSignUp)
        putBoolean("isInLastCamp", this@JoinTeamFragmentArgs.isInLastCamp)
        putBoolean("isSchoolOrUni", this@JoinTeamFragmentArgs.isSchoolOrUni)
        putString("fundraisingCategory", this@JoinTeamFragmentArgs.fundraisingCategory)
    }

    /**
     * Mirrors toBundle key for key and stores a null category under its key, so
     * fromSavedStateHandle finds all five entries.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("sourceScreen", this@JoinTeamFragmentArgs.sourceScreen)
        set("isSignUp", this@JoinTeamFragmentArgs.isSignUp)
        set("isInLastCamp", this@JoinTeamFragmentArgs.isInLastCamp)
        set("isSchoolOrUni", this@JoinTeamFragmentArgs.isSchoolOrUni)
        set("fundraisingCategory", this@JoinTeamFragmentArgs.fundraisingCategory)
    }

    /**
     * Both readers check keys in field order, so when several are missing the exception names the
     * first of sourceScreen, isSignUp, isInLastCamp, isSchoolOrUni, fundraisingCategory.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinTeamFragmentArgs {
            // Setting the class loader before the first read makes any unparcelling of the bundle
            // use the loader that loaded this class.
            bundle.classLoader = JoinTeamFragmentArgs::class.java.classLoader
            val __sourceScreen : String?
            if (bundle.containsKey("sourceScreen")) {
                __sourceScreen = bundle.getString("sourceScreen")
                // A key that is present but mapped to null is rejected just like a missing key,
                // since sourceScreen is non-null.
                if (__sourceScreen == null) {
                    throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
            }
            val __isSignUp : Boolean
            if (bundle.containsKey("isSignUp")) {
                // getBoolean returns false when the stored value is not a Boolean, so only a
                // missing key is caught here, not a value of the wrong type.
                __isSignUp = bundle.getBoolean("isSignUp")
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }
            val __isInLastCamp : Boolean
            if (bundle.containsKey("isInLastCamp")) {
                __isInLastCamp = bundle.getBoolean("isInLastCamp")
            } else {
                throw IllegalArgumentException("Required argument \"isInLastCamp\" is missing and does not have an android:defaultValue")
            }
            val __isSchoolOrUni : Boolean
            if (bundle.containsKey("isSchoolOrUni")) {
                __isSchoolOrUni = bundle.getBoolean("isSchoolOrUni")
            } else {
                throw IllegalArgumentException("Required argument \"isSchoolOrUni\" is missing and does not have an android:defaultValue")
            }
            val __fundraisingCategory : String?
            if (bundle.containsKey("fundraisingCategory")) {
                // A present key mapped to null yields a null category; only a missing key throws.
                __fundraisingCategory = bundle.getString("fundraisingCategory")
            } else {
                throw IllegalArgumentException("Required argument \"fundraisingCategory\" is missing and does not have an android:defaultValue")
            }
            // __sourceScreen is smart-cast to String here because every null path above throws.
            return JoinTeamFragmentArgs(__sourceScreen, __isSignUp, __isInLastCamp,
                    __isSchoolOrUni, __fundraisingCategory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JoinTeamFragmentArgs {
            val __sourceScreen : String?
            if (savedStateHandle.contains("sourceScreen")) {
                __sourceScreen = savedStateHandle["sourceScreen"]
                if (__sourceScreen == null) {
                    throw IllegalArgumentException("Argument \"sourceScreen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue")
            }
            val __isSignUp : Boolean?
            if (savedStateHandle.contains("isSignUp")) {
                // Unlike fromBundle, the booleans are read as nullable and a stored null is
                // rejected explicitly, because the handle has no false default to fall back on.
                __isSignUp = savedStateHandle["isSignUp"]
                if (__isSignUp == null) {
                    throw IllegalArgumentException("Argument \"isSignUp\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSignUp\" is missing and does not have an android:defaultValue")
            }
            val __isInLastCamp : Boolean?
            if (savedStateHandle.contains("isInLastCamp")) {
                __isInLastCamp = savedStateHandle["isInLastCamp"]
                if (__isInLastCamp == null) {
                    throw IllegalArgumentException("Argument \"isInLastCamp\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isInLastCamp\" is missing and does not have an android:defaultValue")
            }
            val __isSchoolOrUni : Boolean?
            if (savedStateHandle.contains("isSchoolOrUni")) {
                __isSchoolOrUni = savedStateHandle["isSchoolOrUni"]
                if (__isSchoolOrUni == null) {
                    throw IllegalArgumentException("Argument \"isSchoolOrUni\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSchoolOrUni\" is missing and does not have an android:defaultValue")
            }
            val __fundraisingCategory : String?
            if (savedStateHandle.contains("fundraisingCategory")) {
                __fundraisingCategory = savedStateHandle["fundraisingCategory"]
            } else {
                throw IllegalArgumentException("Required argument \"fundraisingCategory\" is missing and does not have an android:defaultValue")
            }
            // The three booleans are smart-cast to non-null after the checks above.
            return JoinTeamFragmentArgs(__sourceScreen, __isSignUp, __isInLastCamp,
                    __isSchoolOrUni, __fundraisingCategory)
        }
    }
}
