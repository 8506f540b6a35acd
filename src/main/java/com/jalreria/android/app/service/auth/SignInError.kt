/*
 * Reasons a sign-in can fail, stored in LoginUserResult.error.
 */
package com.jalreria.android.app.service.auth

enum class SignInError {
    INVALID_USER,
    INVALID_PASSWORD,
    PASSWORD_RESET_REQUIRED,
    UNKNOWN,
    INVALID_SUB,
    UNREGISTERED_USER,
    VPN_CONNECTED,
}
