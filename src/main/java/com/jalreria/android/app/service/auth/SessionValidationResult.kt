/*
 * Outcome of session validation: an error, or a Session.
 */
package com.jalreria.android.app.service.auth

class SessionValidationResult
    (
    val error: SessionValidationError?,
    val session: Session? = null,
    val status: Boolean? = false
) {
    companion object {
        /**
         * Builds a success result with loginType "standard"; status is not passed, so it keeps its
         * default false.
         */
        fun buildWithSession(
            email: String,
            memberId: String,
            authorization: String
        ) = SessionValidationResult(
            error = null,
            session = Session(
                loginType = "standard",
                memberId = memberId,
                email = email,
                authorization = authorization
            )
        )
    }
}
