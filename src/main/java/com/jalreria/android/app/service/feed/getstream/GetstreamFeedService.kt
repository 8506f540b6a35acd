/*
 * Wraps the injected GetstreamApi to fetch feed activities, a single activity's details and
 * comments, and to create, edit and delete reactions. Each method forwards its arguments to one
 * API call and either unwraps the list from the response or returns the object the API gave. Any
 * Exception becomes a null return, so callers must treat null as failure and an empty list as a
 * real empty result. The three read methods log the exception message through Timber; the three
 * write methods return null without logging.
 */
package com.jalreria.android.app.service.feed.getstream

import com.jalreria.android.app.network.api.GetstreamApi
import com.jalreria.android.app.ui.newsfeed.StreamResponseTime
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamFeedComments
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import timber.log.Timber
import javax.inject.Inject

/**
 * The dependency injection framework supplies GetstreamApi through this constructor; the class
 * keeps no other state.
 */
class GetstreamFeedService @Inject constructor(
    private val streamApi: GetstreamApi
) {

    suspend fun getStreamFeedList(
        feedGroup: String?,
        apikey: String,
        offset: Int,
        pageLimit: Int,
        rankingMethod: String?,
    ): List<StreamFeed>? {
        return try {
            // Reaction counts and the caller's own reactions are always requested, so returned
            // feeds can carry them; with offset 20 and pageLimit 10 the server is asked for items
            // 21 to 30.
            val responseFeeds = streamApi.getStreamEverythingFeedApi(
                feedGroup,
                limit = pageLimit,
                offset = offset,
                apikey = apikey,
                withReactionCounts = true,
                withOwnReactions = true,
                rankingMethod = rankingMethod,
            )
            responseFeeds.results
        } catch (e: Exception) {
            Timber.tag("getStreamFeedList").d("getStreamFeedList: ${e.message}")
            null
        }
    }

    suspend fun getStreamFeedDetails(
        apikey: String,
        feedId: String?,
    ): List<StreamFeed>? {
        return try {
            // The single feedId goes to the ids parameter as is, even when null.
            val responseFeeds = streamApi.getStreamFeedDetails(
                ids = feedId, apikey = apikey,
                withReactionCounts = true, withOwnReactions = true
            )
            responseFeeds.results
        } catch (e: Exception) {
            Timber.tag("fetchStreamFeedDetails").d("fetchStreamFeedDetails:${e.message}")
            null
        }
    }

    suspend fun getStreamFeedsComments(
        activityId: String,
        apikey: String,
        pageLimit: Int,
        idGreaterThan: String?,
    ): List<StreamComment>? {
        return try {
            // Paging relies only on pageLimit and idGreaterThan, which pass through unchanged.
            val streamCommentNetwork: StreamFeedComments =
                streamApi.getStreamFeedsComments(activityId, apikey, pageLimit, idGreaterThan)
            streamCommentNetwork.results
        } catch (e: Exception) {
            Timber.tag("FeedsComments").d("FeedsComments: ${e.message}")
            null
        }
    }

    suspend fun postReaction(reaction: PostReaction, apikey: String): StreamComment? {
        return try {
            streamApi.postReaction(reaction, apikey)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun deleteReaction(
        reactionId: String?,
        apikey: String,
    ): StreamResponseTime? {
        return try {
            streamApi.deleteReaction(reactionId = reactionId, apiKey = apikey)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun editComment(
        reactionId: String?,
        apikey: String,
        editedData: PostReaction,
    ): StreamComment? {
        return try {
            // reactionId is passed as the activityId argument, and editedData goes in positionally
            // as the third argument.
            streamApi.streamEditComment(activityId = reactionId, apiKey = apikey, editedData)
        } catch (e: Exception) {
            null
        }
    }
}
