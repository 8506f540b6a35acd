/*
 * Builds a social-login profile from Cognito user attributes and user-pool tokens. build flattens
 * the attribute list into a map, reads email, sub and names, takes provider details from the first
 * entry of the "identities" JSON array, and joins the provider name and provider user id into a
 * username. Missing values become empty strings, and blank tokens are logged but still returned.
 */
package com.jalreria.android.app.service.auth

import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import org.json.JSONArray
import timber.log.Timber

/**
 * build fills both id and userId with the provider's userId.
 */
data class SocialAuthProfile(
    val id: String,
    val userId: String,
    val username: String,
    val refreshToken: String?,
    val accessToken: String?,
    val providerName: String,
    val providerType: String,
    val sub: String,
    val email: String,
    val givenName: String,
    val familyName: String
) {

    companion object {
        fun build(
            attributes: List<AuthUserAttribute>,
            tokens: AWSCognitoUserPoolTokens?
        ): SocialAuthProfile {

            val attributeMap = convertListToMap(attributes)

            val email = attributeMap[AuthUserAttributeKey.email()] ?: ""
            val sub = attributeMap[AuthUserAttributeKey.custom("sub")] ?: ""
            // JSONArray throws JSONException on text that is not a JSON array; nothing here
            // catches it.
            val identities = attributeMap[AuthUserAttributeKey.custom("identities")]
            // "identities" holds a JSON array; its first entry describes the social provider
            val json = identities?.let { JSONArray(it).optJSONObject(0) }
            // optString returns "" for a missing key, so these are empty rather than null whenever
            // an identity entry exists.
            val providerName = json?.optString("providerName") ?: ""
            val providerType = json?.optString("providerType") ?: ""
            val userId = json?.optString("userId") ?: ""
            // For example, providerName "Google" and userId "123" give "google_123"; with no
            // identities the result is "_".
            val username = "${providerName.lowercase()}_${userId}"

            val givenName = attributeMap[AuthUserAttributeKey.givenName()] ?: ""
            val familyName = attributeMap[AuthUserAttributeKey.familyName()] ?: ""

            val refreshToken = tokens?.refreshToken ?: ""
            // The accessToken field is filled from the ID token.
            val accessToken = tokens?.idToken ?: ""

            // Neither value can be null here because of the ?: "" fallbacks; a blank token only
            // logs an error.
            if (refreshToken.isNullOrBlank() || accessToken.isNullOrBlank()) {
                Timber.e(
                    "SocialAuthProfile: build: refreshToken blank:${refreshToken.isBlank()}, " +
                            "accessToken blank:${accessToken.isBlank()}"
                )
            }

            return SocialAuthProfile(
                userId,
                userId,
                username,
                refreshToken,
                accessToken,
                providerName,
                providerType,
                sub,
                email,
                givenName,
                familyName
            )
        }

        private fun convertListToMap(attributes: List<AuthUserAttribute>): MutableMap<AuthUserAttributeKey, String> {
            val attributeMap = mutableMapOf<AuthUserAttributeKey, String>()
            // If a key appears twice, the later attribute's value wins.
            attributes.forEach { attribute ->
                attributeMap[attribute.key] = attribute.value
            }
            return attributeMap
        }
    }
}
