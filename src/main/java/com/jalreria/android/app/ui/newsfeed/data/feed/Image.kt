package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** Picture of a feed post or profile: its address. */
data class Image(
    @SerializedName("url") var url: String? = null
)
