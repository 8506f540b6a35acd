/*
 * Retrofit suspend calls for news-feed posts, likes, flags and video uploads. Most calls share the
 * newsfeed path and differ only by HTTP method, query parameters and the type Gson parses the
 * reply into. The three GET variants return a raw JsonArray, a single NewsFeedResponse or a typed
 * list. createVideoPost yields an upload URL and token. uploadVideo takes an absolute @Url and an
 * AccessKey header, so those values can be passed straight into it.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.model.NewsFeedLikeResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface NewsFeedApi {

    /**
     * With no arguments this requests plain newsfeed, and the memberId argument is sent under the
     * entity_id key. before_date and filter_type narrow the result, which Gson parses as an
     * untyped array.
     */
    @GET("newsfeed")
    suspend fun getNewsFeed(
        @Query("entity_type") entityType: String? = null,
        @Query("entity_id") memberId: String? = null,
        @Query("start") start: Int? = null,
        @Query("limit") limit:Int? = null,
        @Query("before_date") beforeDate: String? = null,
        @Query("filter_type") filter: String? = null): JsonArray?

    @GET("newsfeed")
    suspend fun getNewsFeedById(
        @Query("id") id: String? = null,
        @Query("entity_type") entityType: String? = null,
        @Query("entity_id") memberId: String? = null,
        @Query("limit") limit: Int? = null
    ): NewsFeedResponse?

    @GET("newsfeed")
    suspend fun getNewsFeedListing(
        @Query("entity_type") entityType: String,
        @Query("entity_id") entityId: String,
        @Query("limit") limit: Int? = 20,
        @Query("mode") mode: Int?,
        @Query("order") order: String?,
        @Query("page") page: Int? = 1,
        @Query("before_date") beforeDate: String? = null,
        @Query("thread_id") threadId: String? = null
    ): List<NewsFeedItemResponse>?

    @POST("newsfeed")
    suspend fun createNewsFeed(@Body body: JsonObject): JsonObject?

    @POST("newsfeed")
    suspend fun createVideoPost(@Body body: JsonObject): NewsFeedResponse.NewsFeedVideoResponse?

    @POST("newsfeed")
    suspend fun createPost(@Body postContent: CreateNewsfeed): NewsFeedResponse?

    @POST("newsfeed")
    suspend fun createTeamPost(@Body postContent: CreateNewsfeed): NewsFeedResponse?

    @PUT
    suspend fun uploadVideo(@Header("AccessKey") token: String, @Url url: String, @Body body: RequestBody): JsonObject?

    @DELETE("newsfeed/")
    suspend fun deleteNewsFeed(
        @Query("id") id: String? = null): Boolean?

    @DELETE("like")
    suspend fun deletePostNewsFeedLike(
        @Query("entityType") entityType: Long? = 1L,
        @Query("entityId") postId: Long): NewsFeedLikeResponse?

    @POST("like")
    suspend fun postNewsFeedLike(
        @Query("entityType") entityType: Long? = 1L,
        @Query("entityId") postId: Long): NewsFeedLikeResponse?

    @POST("report-this")
    suspend fun flagNewsFeedById(
        @Query("entityType") entityType: Long? = 1L,
        @Query("entityId") postId: String): NewsFeedLikeResponse?

    @POST("report-this")
    suspend fun flagCommentById(
        @Query("entityType") entityType: Long? = 4L,
        @Query("entityId") postId: String): NewsFeedLikeResponse?

    @PUT("newsfeed")
    suspend fun updateFeedDescription(@Body body: JsonObject): NewsFeedLikeResponse?

    @PUT("newsfeed")
    suspend fun updateNewsFeed(@Body body: JsonObject): JsonObject
}
