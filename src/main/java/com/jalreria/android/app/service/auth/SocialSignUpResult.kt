/*
 * Holds the outcome of a social sign-up. The constructor is private, so instances come only from
 * Builder, whose setters each return the builder so that calls can be chained before build. Any
 * field left unset stays null.
 */
package com.jalreria.android.app.service.auth

/**
 * Outcome of a social sign-up: an error, a session, reactivation data or the social profile.
 */
class SocialSignUpResult private constructor(
    val error: SignUpError? = null,
    val session: Session? = null,
    val reactivation: ReactivationData? = null,
    val socialAuthProfile: SocialAuthProfile? = null
) {
    data class Builder(
        var error: SignUpError? = null,
        var session: Session? = null,
        var reactivation: ReactivationData? = null,
        var socialAuthProfile: SocialAuthProfile? = null
    ) {
        fun error(error: SignUpError) = apply { this.error = error }
        fun session(session: Session) = apply { this.session = session }
        /**
         * Unlike the other setters, this one accepts null, so it can clear a value set earlier.
         */
        fun reactivation(reactivation: ReactivationData?) =
            apply { this.reactivation = reactivation }

        fun socialAuthProfile(socialAuthProfile: SocialAuthProfile) = apply {
            this.socialAuthProfile = socialAuthProfile
        }
        fun build() = SocialSignUpResult(error, session, reactivation, socialAuthProfile)
    }
}
