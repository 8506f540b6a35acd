/*
 * Links each social sign-in provider to its type string and finds the provider for a given string.
 */
package com.jalreria.android.app.model

/**
 * The supported social network providers.
 */
enum class SocialAuthProvider(val type: String) {

    FACEBOOK("Facebook"),
    GOOGLE("Google");

    companion object {
        /**
         * Compares the type strings exactly and case-sensitively, so null, unknown or differently
         * cased types return null.
         */
        fun fromType(type: String?): SocialAuthProvider? {
            for (value in SocialAuthProvider.entries) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
