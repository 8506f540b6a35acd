/*
 * Holds one feed comment record parsed by Gson; each nullable property is filled from the JSON key
 * in its annotation and stays null when that key is absent.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class Comment(

    @field:SerializedName("created_at")
    var createdAt: String? = null,

    @field:SerializedName("updated_at")
    var updatedAt: String? = null,

    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("user_id")
    var userId: String? = null,

    @field:SerializedName("kind")
    var kind: String? = null,

    @field:SerializedName("activity_id")
    var activityId: String? = null,

    @field:SerializedName("parent")
    var parent: String? = null
)
