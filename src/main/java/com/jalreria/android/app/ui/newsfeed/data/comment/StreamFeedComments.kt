package com.jalreria.android.app.ui.newsfeed.data.comment

import com.google.gson.annotations.SerializedName

/** One page of an activity's comments. */
data class StreamFeedComments(
    @SerializedName("results") var results: ArrayList<StreamComment> = arrayListOf()
)
