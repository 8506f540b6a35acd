package com.jalreria.android.app.ui.newsfeed.data.comment

import com.google.gson.annotations.SerializedName

/** Request body to add (or edit) a reaction of kind "like" or "comment" on an activity. */
data class PostReaction(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("activity_id") var activityId: String? = null,
    @SerializedName("data") var data: Data? = null
)
