package com.jalreria.android.app.ui.newsfeed.data.comment

import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor

/** A reaction on an activity as the feed service returns it, with its author. */
data class StreamComment(
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("activity_id") var activityId: String? = null,
    @SerializedName("parent") var parent: String? = null,
    @SerializedName("data") var data: Data? = null,
    @SerializedName("user") var user: Actor? = null
)
