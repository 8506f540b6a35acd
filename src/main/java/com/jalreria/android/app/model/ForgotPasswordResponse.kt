/*
 * Reports a password-reset request as two flags, isSent and exists, both false until set.
 */
package com.jalreria.android.app.model

class ForgotPasswordResponse {
    var isSent: Boolean = false
    var exists: Boolean = false
}
