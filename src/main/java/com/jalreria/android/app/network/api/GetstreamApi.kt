/*
 * Retrofit contract for a feed service. It reads enriched feeds and single activities, pages an
 * activity's comments, and creates, edits and deletes reactions. Every call is a suspend function
 * and sends the API key as the api_key query parameter. Retrofit leaves a query parameter out of
 * the URL when its value is null. Creating and editing a reaction both send a PostReaction body
 * and get a StreamComment back.
 */
package com.jalreria.android.app.network.api

import com.jalreria.android.app.ui.newsfeed.StreamResponseTime
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamFeedComments
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeedResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GetstreamApi {

    /**
     * The feed group fills the path segment. ranking has no default, so every caller must pass it,
     * even if only null to omit it.
     */
    @Suppress("SpellCheckingInspection")
    @GET("enrich/feed/{feedGroup}/")
    suspend fun getStreamEverythingFeedApi(
        @Path("feedGroup") feedGroup: String?,
        @Query("location") location: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("api_key") apikey: String? = null,
        @Query("withOwnReactions") withOwnReactions: Boolean? = null,
        @Query("withReactionCounts") withReactionCounts: Boolean? = null,
        @Query("ranking") rankingMethod: String?,
    ): StreamFeedResponse

    /**
     * ids is sent as one query value; the reply reuses the feed response model.
     */
    @Suppress("SpellCheckingInspection")
    @GET("enrich/activities/")
    suspend fun getStreamFeedDetails(
        @Query("ids") ids: String?,
        @Query("api_key") apikey: String? = null,
        @Query("withOwnReactions") withOwnReactions: Boolean? = null,
        @Query("withReactionCounts") withReactionCounts: Boolean? = null,
    ): StreamFeedResponse


    /**
     * The cursor goes out as id_lt; a null cursor drops that parameter from the query.
     */
    @Suppress("SpellCheckingInspection")
    @GET("reaction/activity_id/{activityId}/comment/")
    suspend fun getStreamFeedsComments(
        @Path("activityId") activityId: String,
        @Query("api_key") apiKey: String,
        @Query("limit") limit: Int,
        @Query("id_lt") idGreaterThan: String?,
    ): StreamFeedComments

    @Suppress("SpellCheckingInspection")
    @POST("reaction/")
    suspend fun postReaction(
        @Body body: PostReaction,
        @Query("api_key") apiKey: String,
    ): StreamComment

    @Suppress("SpellCheckingInspection")
    @PUT("reaction/{activityId}/")
    suspend fun streamEditComment(
        @Path("activityId") activityId: String?,
        @Query("api_key") apiKey: String,
        @Body body: PostReaction,
    ): StreamComment

    /**
     * Unlike the other reaction routes, this path has no trailing slash.
     */
    @Suppress("SpellCheckingInspection")
    @DELETE("reaction/{reactionId}")
    suspend fun deleteReaction(
        @Path("reactionId") reactionId: String?,
        @Query("api_key") apiKey: String,
    ): StreamResponseTime
}
