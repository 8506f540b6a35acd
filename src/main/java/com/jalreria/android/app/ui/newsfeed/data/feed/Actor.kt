package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** Who a feed activity or comment is by (or, for a donation, about): a user of the "user" collection. */
data class Actor(
    @SerializedName("id") var id: String = "",
    @SerializedName("collection") var collection: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("data") var data: TargetData? = null
)
