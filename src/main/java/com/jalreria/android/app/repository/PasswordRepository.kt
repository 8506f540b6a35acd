/*
 * Forwards forgotten-password and password-reset requests to the password service and returns its
 * result unchanged.
 */
package com.jalreria.android.app.repository

import com.jalreria.android.app.service.password.PasswordService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PasswordRepository @Inject constructor(private val passwordService: PasswordService) {

    /**
     * A returned Exception is the failure the service reported; null means it reported no error.
     */
    suspend fun forgottenPassword(email: String): Exception? =
            passwordService.forgottenPassword(email)
    suspend fun resetPassword(memberId: String, token: String, password: String): Exception? =
            passwordService.resetPassword(memberId, token, password)
}
