/*
 * Looks up a member's profile id through the profile redirect service.
 */
package com.jalreria.android.app.repository

import com.jalreria.android.app.service.member.ProfileRedirectServices
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(private val profileRedirectServices: ProfileRedirectServices) {
    /**
     * Returns the service's string as is, or null when the service gives none.
     */
    suspend fun getUserProfileId(userId:String): String? {
        return profileRedirectServices.getMemberProfile(userId)
    }

}
