/*
 * OkHttp interceptor that checks, before each request goes out, whether the stored authorization
 * JWT has expired and, if so, blocks to force-refresh the Cognito session through Amplify. A new
 * ID token is written back into the saved session. A failed fetch or a missing token hands off to
 * the state service's session error handling. The request is then sent as it was built from the
 * original.
 */
package com.jalreria.android.app.network

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.core.Amplify
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.auth.Session
import com.jalreria.android.app.utils.isJWTTokenExpired
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Singleton
class SessionValidationInterceptorStream @Inject constructor(private val stateService: AppStateService) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        if (stateService.getAuthorization().isJWTTokenExpired()) {
            var idToken: String? = null
            // intercept is not a suspend function, so runBlocking holds this OkHttp thread until
            // one of the Amplify callbacks resumes the coroutine.
            val result = runBlocking { getCognitoAuthSession() }

            if (result.error != null) {
                stateService.handleSessionError()
            }

            result.session?.userPoolTokensResult?.value?.idToken?.let {
                idToken = it
            }
            if (idToken == null) {
                // The error check keeps handleSessionError from running twice, since a failed
                // fetch already called it above.
                if (result.error == null) stateService.handleSessionError()
            } else {
                // A saved session is replaced only if one exists, keeping its login type, member
                // id and email and changing only the token.
                stateService.getSession()?.let {
                    val newSessionObject =
                        Session(it.loginType, it.memberId, it.email, idToken)
                    stateService.saveSession(newSessionObject)
                }
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Each callback resumes the continuation once, so a fetch failure comes back as a
     * CognitoResult with the error set instead of being thrown.
     */
    private suspend fun getCognitoAuthSession(): CognitoResult =
        suspendCoroutine { continuation ->
            Amplify.Auth.fetchAuthSession(
                AuthFetchSessionOptions.builder().forceRefresh(true).build(),
                { r ->
                    continuation.resume(CognitoResult(null, r as AWSCognitoAuthSession))
                },
                { e ->
                    Timber.e(e, "Error occurred while validating the user session.")
                    continuation.resume(CognitoResult(e, null))
                }
            )
        }

    data class CognitoResult(
        val error: AuthException?,
        val session: AWSCognitoAuthSession? = null
    )
}
