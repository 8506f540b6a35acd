/*
 * Wraps a feed reply whose results array is decoded into StreamFeed entries.
 */
package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

data class StreamFeedResponse(
        @SerializedName("results") var results: ArrayList<StreamFeed> = arrayListOf()
)
