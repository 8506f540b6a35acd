/*
 * Passes getstream feed requests straight through to the injected feed service, one call per
 * method, and keeps no state or cache of its own. Callers supply the API key on every request.
 */
package com.jalreria.android.app.repository

import com.jalreria.android.app.service.feed.getstream.GetstreamFeedService
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetstreamFeedsRepository @Inject constructor(private val provideGetstream:GetstreamFeedService) {

    /**
     * Offset and pageLimit select the page. A null from the service is returned unchanged.
     */
    suspend fun getStreamFeedList(feedGroup: String?,apikey:String,offset:Int,pageLimit:Int,rankingMethod:String?): List<StreamFeed>? {
        return provideGetstream.getStreamFeedList(feedGroup,apikey,offset,pageLimit,rankingMethod)
    }

    suspend fun getStreamFeedDetails(apikey:String,feedId:String?): List<StreamFeed>? {
        return provideGetstream.getStreamFeedDetails(apikey,feedId)
    }
    /**
     * idGreaterThan is handed on exactly as given, including null.
     */
    suspend fun getStreamFeedsComments(activityId:String,apikey:String,pageLimit: Int,idGreaterThan:String?): List<StreamComment>? {
        return provideGetstream.getStreamFeedsComments(activityId,apikey,pageLimit,idGreaterThan)
    }

    suspend fun postReaction(postReaction: PostReaction,apikey:String): StreamComment? {
        return provideGetstream.postReaction(postReaction,apikey)
    }

    /**
     * Any non-null result from the service counts as success (true), whatever it contains.
     */
    suspend fun deleteReaction(reactionId: String?, apikey: String): Boolean  {
        return provideGetstream.deleteReaction(reactionId,apikey)!=null
    }

    /**
     * Returns the edited comment from the service, or null when it gives none.
     */
    suspend fun editComment(reactionId: String?,apikey: String, editedData: PostReaction):StreamComment?
    {
        return  provideGetstream.editComment(reactionId,apikey,editedData)
    }
}
