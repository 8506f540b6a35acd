/*
 * Fetches an auth token from the token provider in ActionCardsFacade's factory dependencies, and
 * turns a timeout or a missing token into separate exceptions.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACSDKMissingAuthTokenException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal open class AuthTokenProvider {
    internal class TokenTimeoutException : Exception("Timeout getting token")

    internal suspend fun getToken(forceRefresh: Boolean = false): String {
        val token = try {
            // Waits at most 5000 ms; forceRefresh is passed through unchanged.
            withTimeout(5000L) {
                ActionCardsFacade.factory.dependencies().tokenProvider().getToken(forceRefresh)
            }
        } catch (e: TimeoutCancellationException) {
            throw TokenTimeoutException()
        }
        /**
         * A null or empty token both raise AACSDKMissingAuthTokenException.
         */
        return token?.takeIf { it.isNotEmpty() } ?: throw AACSDKMissingAuthTokenException()
    }

    companion object
}
