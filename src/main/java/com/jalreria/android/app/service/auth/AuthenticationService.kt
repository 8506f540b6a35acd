/*
 * Declares suspend operations for password and social sign-in, registration, email availability
 * checks, session validation and logout. Outcomes come back as result objects holding an error or
 * a Session, and logout returns an Exception or null.
 */
package com.jalreria.android.app.service.auth

import android.app.Activity
import com.jalreria.android.app.network.api.MemberRequest
import java.io.IOException
import javax.inject.Singleton

@Singleton
interface AuthenticationService {
    suspend fun loginUser(username: String, password: String): LoginUserResult
    suspend fun loginUser(provider: SocialAuthProvider, presenter: Activity): LoginUserResult
    suspend fun registerMember(registration: MemberRequest.Registration): SignUpResult
    suspend fun registerMember(provider: SocialAuthProvider, presenter: Activity): SocialSignUpResult
    suspend fun isUserAvailable(email: String): SignUpResult
    /**
     * Callers must also handle an IOException, which can escape instead of a result.
     */
    @Throws(IOException::class)
    suspend fun validateSession(): SessionValidationResult
    suspend fun logoutUser(): Exception?
}
