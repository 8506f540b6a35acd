package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** Kind of move a post tells of, e.g. "Running". */
data class Activity(
    @SerializedName("name") var name: String? = null
)
