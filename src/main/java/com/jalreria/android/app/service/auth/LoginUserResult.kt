/*
 * Carries the outcome of a sign-in: an error, or a Session with optional reactivation data and
 * social profile.
 */
package com.jalreria.android.app.service.auth

class LoginUserResult
    (
    val error: SignInError?,
    val session: Session? = null,
    val reactivation: ReactivationData? = null,
    val socialAuthProfile: SocialAuthProfile? = null
) {
    companion object {
        /**
         * Always gives a null error and a session whose loginType is fixed to "standard", even
         * when authProfile is passed; idToken becomes the session's authorization.
         */
        fun buildWithSession(
            email: String,
            memberId: String,
            idToken: String,
            reactivationData: ReactivationData?,
            authProfile: SocialAuthProfile? = null
        ) = LoginUserResult(
            error = null,
            session = Session(
                loginType = "standard",
                memberId = memberId,
                email = email,
                authorization = idToken
            ),
            reactivation = reactivationData,
            socialAuthProfile = authProfile
        )
    }
}
