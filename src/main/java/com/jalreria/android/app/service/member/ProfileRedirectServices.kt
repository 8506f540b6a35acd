/*
 * Resolves a member id to a profile path segment through the redirect endpoint. It falls back to
 * the given id when the id is all digits (empty included), when the response is unsuccessful or
 * when the call throws.
 */
package com.jalreria.android.app.service.member

import com.jalreria.android.app.network.api.ProfileRedirectApi
import timber.log.Timber
import javax.inject.Inject

class ProfileRedirectServices @Inject constructor(
    private val profileApi: ProfileRedirectApi
) {

    suspend fun getMemberProfile(memberId: String): String {
        var profileString = memberId
        return try {

            // Only non-numeric ids are resolved through the redirect
            if (memberId.all { it.isDigit() })
                return profileString

            val response = profileApi.getProfileRedirect(memberId)
            if (response.isSuccessful) {
                // raw().request is the request finally sent after any redirects, so its last path
                // segment is the resolved profile; a final URL ending in /members/1234 yields
                // "1234".
                response.raw().request.url.pathSegments.lastOrNull()?.let { profileString = it }
            }
            profileString
        }catch (e : Exception){
            Timber.e("getMemberProfile - $e")
            profileString
        }
    }
}
