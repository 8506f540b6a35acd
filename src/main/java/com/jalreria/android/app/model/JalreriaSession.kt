package com.jalreria.android.app.model

/**
 * All fields default to null, so JalreriaSession() is valid and holds no session values.
 */
data class JalreriaSession(
    val accessToken: String? = null,
    val memberId: String? = null,
    val memberEmail: String? = null,
    val contactId: String? = null,
    val id: String? = null,
    val loginType: String? = null,
    val baseUrl: String? = null,
    val baseUrlSecure: String? = null,
    val baseUrlWithLanguage: String? = null,
    val idToken: String? = null,
)
