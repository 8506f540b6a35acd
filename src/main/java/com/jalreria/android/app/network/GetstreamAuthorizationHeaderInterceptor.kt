/*
 * Reads a JSON service token from ServiceTokenRepository and takes the string at
 * tokens.streamFeed.token. When that string is non-blank, it is added to each outgoing request
 * together with the JWT auth-type and JSON content-type headers. getToken turns a null repository
 * result, a missing field or a parse failure into an empty string. intercept treats that empty
 * string as no token and forwards the request unchanged.
 */
package com.jalreria.android.app.network

import com.jalreria.android.app.repository.ServiceTokenRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Passes along getstream.io token as a Authorization Header in each request.
 */
@Singleton
class GetstreamAuthorizationHeaderInterceptor @Inject constructor(
    private val tokenRepository: ServiceTokenRepository,
) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        // runBlocking lets the suspend repository call run inside OkHttp's synchronous intercept,
        // so the calling thread waits until the token is read.
        runBlocking {
            val token = getToken()

            if (token.isNotBlank()) {
                builder.header("Authorization", token)
                builder.header("Stream-Auth-Type", "jwt")
                builder.header("Content-Type", "application/json")
            }
        }

        return chain.proceed(builder.build())
    }

    private suspend fun getToken(): String {
        val serviceToken = tokenRepository.getStreamServiceToken()
        var token: String? = null

        if (serviceToken != null) {
            try {
                token = serviceToken
                    .getAsJsonObject("tokens")
                    ?.getAsJsonObject("streamFeed")
                    ?.get("token")
                    ?.asString
            } catch (e: Exception) {
                // A field of the wrong JSON type throws while the path is read. The exception is
                // only logged, so token stays null and becomes an empty string.
                Timber.tag("GetStreamServiceToken").d("json: $serviceToken \nException: $e")
            }
        }

        return token.orEmpty()
    }
}
