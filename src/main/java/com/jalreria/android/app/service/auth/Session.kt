/*
 * Signed-in member identity; email is mutable, other fields are fixed.
 */
package com.jalreria.android.app.service.auth

data class Session(val loginType: String, val memberId: String, var email: String, val authorization: String?)
