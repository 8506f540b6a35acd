/*
 * Suspending interface with three clear operations and three calls that fetch or save data, each
 * of those returning a nullable ApiResult.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACUserSettings

interface CardStateStore {
    suspend fun clearThemes()

    suspend fun clearStreamContainers()

    suspend fun clearUserMetrics()

    suspend fun fetchStreamContainer(streamContainerId: String): ApiResult<*>?

    suspend fun saveUserSettings(userSettings: AACUserSettings) : ApiResult<*>?

    suspend fun fetchUserMetrics(): ApiResult<*>?
}
