/*
 * Runs SDK start-up as a suspend extension on the GarlerexSDK companion. The keychain expiry check
 * must finish before either end user ID handler is chosen. Each handler receives the same network
 * client, keychain assistant, source connection cache and config, and the scope is used only as
 * the logging tag.
 */
package com.garlerex.sdk

import com.garlerex.sdk.auth.KeychainAssistant
import com.garlerex.sdk.exception.InitializationException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexSDKConfig
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.util.SourceConnectionCache
import kotlinx.coroutines.CoroutineScope

// Drops an expired end user ID from the keychain, then resolves the end user ID from the config or the backend.
internal suspend fun GarlerexSDK.Companion.initializeSDK(
    scope: CoroutineScope,
    keychainAssistant: KeychainAssistant,
    garlerexSDKConfig: GarlerexSDKConfig,
    client: CoreNetworkClient,
    sourceConnectionCache: SourceConnectionCache,
) {
    val hasEndUserIdExpired = keychainAssistant.hasEndUserIdExpired()
    if (hasEndUserIdExpired) {
        Logger.d(scope.TAG) { "ℹ️ End user ID has expired. Clearing end user ID cache..." }
        val cleared = keychainAssistant.clearEndUserIdCache()
        if (cleared) {
            Logger.d(scope.TAG) { "✅ End user ID cache cleared successfully." }
        } else {
            Logger.e(scope.TAG) { "❌ Failed to clear end user ID cache." }
            // A failed clear aborts start-up here, before either handler is called, so neither
            // handler runs against an expired cached ID.
            throw InitializationException()
        }
    } else {
        Logger.d(scope.TAG) { "ℹ️ End user ID has not expired." }
    }
    val endUserId = garlerexSDKConfig.endUserId
    // A non-null configured ID takes the existing-ID path. A null one takes the no-ID path.
    if (endUserId != null) {
        handleExistingEndUserIdOrThrowError(
            client, keychainAssistant, sourceConnectionCache, garlerexSDKConfig, endUserId
        )
    } else {
        handleNoEndUserIdOrThrowError(
            client, keychainAssistant, sourceConnectionCache, garlerexSDKConfig
        )
    }
}
