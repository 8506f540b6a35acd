/*
 * Retrofit endpoint that POSTs the requested token type as a query and returns raw JSON.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject

import retrofit2.http.POST
import retrofit2.http.Query

interface GetServiceTokenApi {

    @POST("service-token")
    suspend fun getToken(@Query("tokens") tokenType: String): JsonObject
}
