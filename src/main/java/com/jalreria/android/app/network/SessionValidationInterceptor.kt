/*
 * Before each request is forwarded, checks whether the stored JWT has expired and fetches the
 * Amplify Cognito session, forcing a token refresh only in that case. updateToken blocks on
 * getCognitoAuthSession, which wraps Amplify's callback API in a coroutine. It then either reports
 * a session error through AppStateService or saves a copy of the stored Session that carries the
 * new ID token. The request is rebuilt from the original without adding any headers.
 */
package com.jalreria.android.app.network

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.core.Amplify
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.auth.Session
import com.jalreria.android.app.utils.isJWTTokenExpired
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Singleton
class SessionValidationInterceptor @Inject constructor(private val stateService: AppStateService) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        // A non-null value from getAuthorization wins; the stored session's authorization is only
        // the fallback.
        val token: String? = stateService.getAuthorization() ?: stateService.getSession()?.authorization

        if (token.isJWTTokenExpired()) {
            updateToken(true)
        } else {
            updateToken(false)
        }

        return chain.proceed(builder.build())
    }

    /**
     * Holds either the Amplify error or the fetched session. On failure, session stays null, so
     * updateToken also takes its null-token branch.
     */
    data class CognitoResult(val error: AuthException?, val session: AWSCognitoAuthSession? = null)

    private fun updateToken(isForceRefresh: Boolean) {
        /**
         * runBlocking holds the OkHttp thread until an Amplify callback resumes the coroutine, so
         * every request waits for the session fetch.
         */
        val authSessionResult: CognitoResult = runBlocking { getCognitoAuthSession(isForceRefresh) }

        val isErrorTrue = authSessionResult.error != null
        /**
         * There is no early return: an error result carries no session, so the null-token branch
         * below also runs; it records its cause but does not report the error again.
         */
        if (isErrorTrue) {
            Timber.tag("intercept").e("sessionErrorLiveData : ${authSessionResult.error}")
            stateService.saveSessionErrorCause("updateToken - authSessionResult.error != null | | isForceRefresh:$isForceRefresh | isErrorTrue:$isErrorTrue")
            stateService.handleSessionError()
        }

        /**
         * Only the user pool ID token decides success. token1 from tokensResult is read just to be
         * reported in the diagnostic message.
         */
        val token = authSessionResult.session?.userPoolTokensResult?.value?.idToken

        val token1 = authSessionResult.session?.tokensResult?.value?.idToken
        if (token == null) {
            val msg =
                "updateToken-token == null | isForceRefresh: $isForceRefresh | isErrorTrue: $isErrorTrue | token1 is null: ${token1 == null} | authSessionResult is not null:true | session not null: ${authSessionResult.session != null} | userPoolTokensResult: ${authSessionResult.session?.userPoolTokensResult}"
            stateService.saveSessionErrorCause(msg)
            if (!isErrorTrue) stateService.handleSessionError()
            Timber.tag("intercept").e(msg)
        } else {
            // Regular session check during normal session
            val session = stateService.getSession()
            // With no stored session nothing is saved and the new token is dropped. Otherwise
            // loginType, memberId and email are copied and only authorization changes.
            session?.let {
                val update = Session(
                    loginType = it.loginType,
                    memberId = it.memberId,
                    email = it.email,
                    authorization = token,
                )
                stateService.saveSession(update)
            }
        }
    }

    private suspend fun getCognitoAuthSession(isForceRefresh: Boolean): CognitoResult {
        // Each Amplify callback resumes the coroutine with a CognitoResult, so failures come back
        // as values instead of being thrown to the caller.
        return suspendCoroutine { continuation ->
            // Forces the cached tokens to be refreshed
            val options = AuthFetchSessionOptions.builder()
                .forceRefresh(true)
                .build()

            if (isForceRefresh) {
                Amplify.Auth.fetchAuthSession(
                    options,
                    {
                        // The cast requires the session to be an AWSCognitoAuthSession; any other
                        // session type throws ClassCastException inside the callback.
                        val awsCognitoAuthSession: AWSCognitoAuthSession = it as AWSCognitoAuthSession
                        continuation.resume(CognitoResult(null, awsCognitoAuthSession))
                    },
                    {
                        Timber.e(it, "fetchAuthSession - Error occurred while validating the user session.")
                        continuation.resume(CognitoResult(it))
                    },
                )
            } else {
                // Without the forceRefresh options, Amplify may return cached tokens, which is the
                // path taken when the stored JWT is not expired.
                Amplify.Auth.fetchAuthSession(
                    {
                        val awsCognitoAuthSession: AWSCognitoAuthSession = it as AWSCognitoAuthSession
                        continuation.resume(CognitoResult(null, awsCognitoAuthSession))
                    },
                    {
                        Timber.e(it, "fetchAuthSession - Error occurred while validating the user session.")
                        continuation.resume(CognitoResult(it))
                    },
                )
            }
        }
    }
}
