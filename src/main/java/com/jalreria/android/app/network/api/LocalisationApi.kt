/*
 * Fetches the localisation JSON for a single locale, sent as the locale query parameter.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject

import retrofit2.http.GET
import retrofit2.http.Query

interface LocalisationApi {

    @GET("localisation/native")
    suspend fun getLocalisation(
        @Query("locale") locale: String
    ): JsonObject

}
