/*
 * Holds the token and contact id needed to reactivate an account.
 */
package com.jalreria.android.app.service.auth

data class ReactivationData(
    val reactivationToken: String,
    val contactId: String
) {
    companion object {
        /**
         * Returns null unless both values are non-null and non-blank; for example (" ", "c1")
         * gives null, while ("t", "c1") gives ReactivationData("t", "c1").
         */
        fun buildOrNull(reactivationToken: String?, contactId: String?): ReactivationData? {
            return reactivationToken.takeUnless { it.isNullOrBlank() }?.let { token ->
                contactId.takeUnless { it.isNullOrBlank() }?.let { cId ->
                    return ReactivationData(token, cId)
                }
            }
        }
    }
}
