package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** Link to a member's Mo Space page. */
data class Mospace(
    @SerializedName("url") var url: String? = null
)
