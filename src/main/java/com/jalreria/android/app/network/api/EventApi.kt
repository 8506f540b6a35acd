/*
 * Declares the suspend Retrofit calls for events: listing events, fetching one by id, listing
 * event types, uploading an event image, and creating or updating an event. Most calls return raw
 * Gson trees, so callers do their own parsing.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {
    /**
     * Every query defaults to null, and Retrofit leaves null queries out of the URL, so a call
     * with no arguments sends a bare request.
     */
    @GET("event")
     suspend fun getEvents(
        @Query("memberId") memberId: String? = null,
        @Query("countryCode") countryCode: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("locale") locale: String? = null,
        @Query("page") page: Int? = null
    ): JsonElement

    @GET("event-type")
     suspend fun getEventTypes(
        @Query("countryCode") countryCode: String? = null
    ): JsonArray

    @GET("event/id/{eventId}")
    suspend fun getEventById(
        @Path("eventId") eventId: String? = null,
        @Query("memberId") memberId: String? = null

    ): JsonObject

    /**
     * Only this call decodes its reply into a typed class rather than raw JSON.
     */
    @POST("media-file")
    suspend fun uploadEventImage(
        @Query("type") type: String? = null,
        @Body body: JsonObject
    ): EventUploadResponse

    /**
     * Create and update share the event path and differ only by HTTP method.
     */
    @POST("event")
    suspend fun registerEvent(
        @Body body: JsonObject
    ): JsonObject

    @PUT("event")
    suspend fun updateEvent(
        @Body body: JsonObject
    ): JsonObject

}
