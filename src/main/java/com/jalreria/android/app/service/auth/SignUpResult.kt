/*
 * Outcome of registration or email availability check: error, session, reactivation data.
 */
package com.jalreria.android.app.service.auth

class SignUpResult(
    val error: SignUpError?,
    val session: Session? = null,
    val reactivation: ReactivationData? = null
)
