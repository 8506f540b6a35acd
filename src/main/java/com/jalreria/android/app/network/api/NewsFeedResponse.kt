/*
 * Gson model for one news-feed post returned by the lookup and create calls, with a nested reply
 * type for video creation.
 */
package com.jalreria.android.app.network.api

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.model.Move

data class NewsFeedResponse (
    var id: String?,
    @SerializedName("content")
    var content: String?,
    var createdFormat: Move.CreatedFormat?,
    var created: String,
    @SerializedName("movemetadata")
    var moveMetaData: Move.MoveMetaData?
)
{

    /**
     * Reply to createVideoPost, holding the URL and auth token that uploadVideo consumes.
     */
    data class NewsFeedVideoResponse(
        val videoUploadURL: String,
        val videoUploadAuthToken: String
    )
}
