package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/** Pixel size of an uploaded video, once the provider has processed it. */
data class VideoDimensions(
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null
)
