/*
 * Enumerates two constants; FACEBOOK has ordinal 0 and GOOGLE ordinal 1.
 */
package com.jalreria.android.app.service.auth;

public enum SocialAuthProvider {
    FACEBOOK, GOOGLE
};
