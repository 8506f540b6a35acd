/*
 * Retrofit endpoint that fetches the mobile-asset resource as one untyped Gson JsonObject.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import retrofit2.http.GET

interface MobileAssetApi {
    @GET("mobile-asset")
    suspend fun loadAll(): JsonObject
}
