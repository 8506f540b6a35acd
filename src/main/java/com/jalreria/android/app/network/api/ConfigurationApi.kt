/*
 * Retrofit endpoints that load app configuration as raw JSON by country code, locale and platform,
 * and fetch the address states for a country.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApi {
    @GET("configuration")
    suspend fun getConfiguration(
        @Query("countryCode") countryCode: String,
        @Query("locale") locale: String,
        @Query("platform") platform: String
    ): JsonObject?


    @GET("address/states")
    suspend fun getStates(
        @Query("c") country: String,
        @Query("select") select: String,
        @Query("group") group: String
    ): List<StateItem>?
}
