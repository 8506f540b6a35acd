/*
 * Implements AuthenticationService with fixed data, so password sign-in succeeds without
 * contacting any backend.
 */
package com.jalreria.android.app.service.auth

import android.app.Activity
import com.jalreria.android.app.network.api.MemberRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MockAuthenticationService @Inject constructor() : AuthenticationService {
    override suspend fun loginUser(username: String, password: String): LoginUserResult {
        return LoginUserResult(
            error = null,
            session = Session(
                loginType = "standard",
                memberId = "1",
                email = "test@test.com",
                authorization = "auth"
            ),
            reactivation = null
        )
    }

    override suspend fun loginUser(provider: SocialAuthProvider, presenter: Activity): LoginUserResult {
        TODO("Not yet implemented")
    }

    override suspend fun registerMember(registration: MemberRequest.Registration): SignUpResult {
        TODO("Not yet implemented")
    }

    override suspend fun registerMember(provider: SocialAuthProvider, presenter: Activity): SocialSignUpResult {
        TODO("Not yet implemented")
    }

    override suspend fun isUserAvailable(email: String): SignUpResult {
        TODO("Not yet implemented")
    }

    override suspend fun validateSession(): SessionValidationResult {
        TODO("Not yet implemented")
    }

    override suspend fun logoutUser(): Exception {
        TODO("Not yet implemented")
    }

}
