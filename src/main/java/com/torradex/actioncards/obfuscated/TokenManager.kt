/*
 * Hands out an auth token, reusing the cached one while it is fresh and otherwise asking a
 * replaceable provider callback for a new one. getToken takes the mutex, applies a 30-second
 * cooldown to forced refreshes, then suspends until requestToken answers. requestToken checks
 * freshness, then a timeout window that follows a blank answer, and only then calls
 * fetchAndSaveToken.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDKFailAuthTokenException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.Instant

open class TokenManager(
    private val jwtUtil: JwtDecoder,
    private val webSocketResubscribeDelegate: TokenSubmitter,
    private val timeFacade: TimeProvider,
    private val dispatcher: CoroutineDispatcher
) {
    internal var tokenIssuedAt: Instant? = null
    private var token: String = "";
    internal var lastForceRefreshTime: Long = 0

    private var forceRefresh = false

    internal var expiryMarginSeconds: Int = 60
    internal var timeoutSeconds: Long = 0

    private val tokenMutex = Mutex()

    // Asks the session delegate for a token and passes it to the given callback
    internal var tokenProvider: ((String?) -> Unit) -> Unit = {
        Logger.error(Error("JWT token requested before AACSDK.setSessionDelegate called"))
        it(null)
    }

    internal open fun isTokenFresh(): Boolean {
        try {
            // Fresh means the exp claim, in seconds, lies beyond now plus the margin. At 1,000,000
            // ms with a 60-second margin, exp must exceed 1060. A missing exp counts as 0, and a
            // decode error counts as stale.
            return if (token.isNotEmpty()) {
                val decodedJwt = jwtUtil.decodeParts(token)
                val claims = DecodedJWT.decode(decodedJwt.second)
                ((claims?.exp ?: 0L) > timeFacade.currentMillis() / 1000 + expiryMarginSeconds)
            } else {
                false
            }
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
    }

    internal fun clearToken() {
        // Clearing runs in a new coroutine that waits for the mutex, so clearToken returns before
        // the token is emptied and never interrupts a getToken in progress.
        CoroutineScope(dispatcher).launch {
            tokenMutex.withLock {
                token = ""
            }
        }
    }

    private fun fetchAndSaveToken(onToken: (String?) -> Unit) {
        Logger.debug("AACSDK Token Called fetchAndSaveToken $this")
        var tokenWasNull: Boolean = false
        try {
            tokenProvider { newToken ->
                if (!newToken.isNullOrBlank()) {
                    // tokenWasNull marks the first token after an empty one; that token goes only
                    // to onToken. Every other answer, blank ones included, resubmits the stored
                    // token to the delegate.
                    if (token.isEmpty()) {
                        tokenWasNull = true
                    }
                    token = newToken
                    tokenIssuedAt = null
                } else if (timeoutSeconds > 0) {
                    // A blank answer opens a timeout window starting now, but only when
                    // timeoutSeconds is positive.
                    tokenIssuedAt = timeFacade.currentInstant()
                }

                onToken(newToken)
                if (!tokenWasNull) {
                    webSocketResubscribeDelegate.submitToken(token)
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            throw (AACSDKFailAuthTokenException())
        }
    }

    private fun requestToken(onTokenResponse: (String?) -> Unit) {
        Logger.debug("onTokenRequested called forceRefresh=$forceRefresh")
        if (isTokenFresh() && !forceRefresh) {
            onTokenResponse(token)
            return
        }
        val timeoutDate: Instant? = tokenIssuedAt
        // Inside the window the provider is not called, even on a forced refresh. With
        // timeoutSeconds 30 and a blank answer at T, a call at T+10 gets null.
        if (timeoutDate != null && timeFacade.currentInstant()
                .isBefore(timeoutDate.plusSeconds(timeoutSeconds))
        ) {
            Logger.debug(
                "AACSDK " +
                        "Token Called in the timeout window so early return $this"
            )

            onTokenResponse(null)
        } else {
            Logger.debug("onTokenRequested getting fresh token")
            fetchAndSaveToken(onTokenResponse)
        }
    }

    fun updateTokenProvider(callback: ((String?) -> Unit) -> Unit) {
        tokenProvider = callback
    }

    suspend fun getToken(forceRefresh: Boolean = false): String? {
        return tokenMutex.withLock {
            this.forceRefresh = forceRefresh
            if (forceRefresh) {
                val currentTime = timeFacade.currentMillis()
                val cooldownPeriod = 30000L // 30 seconds

                // A force within 30 seconds of the last accepted one is downgraded, so a
                // still-fresh cached token is returned; 0 means no force has been accepted yet.
                if (lastForceRefreshTime > 0 &&
                    (currentTime - lastForceRefreshTime) < cooldownPeriod
                ) {
                    Logger.debug("Force refresh cooldown")
                    this.forceRefresh = false
                } else {
                    lastForceRefreshTime = currentTime
                }
            }
            // The mutex is held across the whole wait, so concurrent callers and clearToken queue
            // behind this request.
            return@withLock awaitToken()
        }
    }

    // A missing token resumes with an empty string
    private suspend fun awaitToken() = suspendCoroutine<String?> { continuation ->
        requestToken { maybeToken ->
            maybeToken?.let {
                continuation.resume(it)
            } ?: continuation.resume("")
        }
    }
}
