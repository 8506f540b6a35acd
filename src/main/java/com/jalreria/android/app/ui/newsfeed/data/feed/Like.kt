package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** One like reaction of the member on an activity. */
data class Like(
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("kind") var kind: String? = null,
    @SerializedName("activity_id") var activityId: String? = null,
    @SerializedName("parent") var parent: String? = null
)
