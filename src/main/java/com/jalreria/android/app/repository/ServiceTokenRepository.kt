/*
 * Fetches getstream and atomic service tokens as JSON, but only outside guest sessions. Each
 * method first reads the try-app flag from shared preferences and skips the network call when that
 * flag is set.
 */
package com.jalreria.android.app.repository

import com.google.gson.JsonObject
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.serviceToken.GetServiceTokenService
import javax.inject.Inject
import timber.log.Timber

class ServiceTokenRepository @Inject constructor(
    private val serviceTokenService: GetServiceTokenService
    ,private val storage: SharedPreferencesStorage
) {

    suspend fun getStreamServiceToken():JsonObject?
    {
        // A missing flag counts as false, so the token is still fetched.
        val isUsingGuest =  storage.bool(StorageKey.KEY_IS_TRY_APP, false)
        if(isUsingGuest)
        {
            return null
        }
        // The let block runs only when the service returns null; it logs the failure and keeps
        // null as the result.
        return serviceTokenService.fetchGetStreamToken()?:let {
            Timber.e("Failed to download service tokens: ServiceToken")
            null
        }
    }
    suspend fun getAtomicServiceToken():JsonObject?
    {
        val isUsingGuest =  storage.bool(StorageKey.KEY_IS_TRY_APP, false)
        if(isUsingGuest)
        {
            return null
        }
        return serviceTokenService.fetchAtomicToken()?:let {
            Timber.e("Failed to download service tokens: AtomicToken")
            null
        }
    }

}
