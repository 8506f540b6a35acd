/*
 * Sends a HEAD request for m/{identifier} and returns the raw Response, so only status and headers
 * are read.
 */
package com.jalreria.android.app.network.api

import retrofit2.Response
import retrofit2.http.HEAD
import retrofit2.http.Path

interface ProfileRedirectApi {
    @HEAD("m/{identifier}")
    suspend fun getProfileRedirect(@Path("identifier") identifier: String): Response<Unit>
}
