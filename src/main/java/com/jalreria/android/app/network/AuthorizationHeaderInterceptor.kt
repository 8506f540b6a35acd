/*
 * Adds the token stored in AppStateService as the Authorization header of each outgoing OkHttp
 * request. If no non-blank token is stored, the request is sent unchanged.
 */
package com.jalreria.android.app.network

import com.jalreria.android.app.service.AppStateService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Passes along the stored authorization token as a Header in each request.
 */
@Singleton
class AuthorizationHeaderInterceptor @Inject constructor(
    private val stateService: AppStateService,
) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        // A null token and a blank token both skip the header. When one is present, header()
        // replaces any Authorization value the caller already set.
        stateService.getAuthorization()
            ?.takeIf { !it.isNullOrBlank() }
            ?.let { builder.header("Authorization", it) }

        return chain.proceed(builder.build())
    }
}
