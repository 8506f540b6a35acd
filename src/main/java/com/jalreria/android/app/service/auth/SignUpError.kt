/*
 * Registration failure reasons for SignUpResult.error, including an explicit NONE.
 */
package com.jalreria.android.app.service.auth

enum class SignUpError {
    USER_EXISTS,
    INVALID_USERNAME,
    INVALID_PASSWORD,
    UNKNOWN,
    UPDATE_FAILED,
    NONE
}
