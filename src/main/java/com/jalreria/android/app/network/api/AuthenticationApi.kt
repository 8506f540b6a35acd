/*
 * Retrofit endpoints that post credentials to auth and look up availability by email; both suspend
 * and declare nullable results.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import com.jalreria.android.app.model.JalreriaCredentials
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {
    @POST("auth")
    suspend fun authenticate(@Body credentials: JalreriaCredentials): JsonObject?

    @GET("availability")
    suspend fun availability(@Query("memberbyemail") email: String): AvailabilityResponse?
}
