package com.jalreria.android.app.ui.newsfeed.data.comment

import com.google.gson.annotations.SerializedName

/** Body of a comment reaction. */
data class Data(
    @SerializedName("comment") var comment: String? = null
)
