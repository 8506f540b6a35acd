/*
 * Reasons session validation can fail, stored in SessionValidationResult.error.
 */
package com.jalreria.android.app.service.auth

enum class SessionValidationError {
    UNKNOWN,
    INVALID_SUB
}
