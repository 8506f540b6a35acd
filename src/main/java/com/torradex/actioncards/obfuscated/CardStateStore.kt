package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACUserSettings

/**
 * Suspending store operations; the last three report their outcome as an ApiResult.
 */
interface CardStateStore {
    suspend fun syncRegistration()

    suspend fun resetRegistration()

    suspend fun clearNotifications()

    suspend fun removeStreamContainer(streamContainerId: String): ApiResult<*>?

    suspend fun saveUserSettings(userSettings: AACUserSettings) : ApiResult<*>?

    suspend fun fetchSettings(): ApiResult<*>?
}
