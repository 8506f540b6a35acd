/*
 * Retrofit contract that posts a JSON body to upload a media file and posts to a per-ID path to
 * delete one.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MediaFileApi {

    @POST("media-file")
    fun upload(
        @Body body: JsonObject
    ) : JsonObject

    @POST("media-file/{id}")
    fun delete(
        @Path("id") id: String
    ) : JsonObject
}
