package com.jalreria.android.app.ui.newsfeed.data.feed

import com.google.gson.annotations.SerializedName

/**
 * A video post: provider (e.g. "youtube" or "bunny"), its id there, processing status and the
 * playlist to stream. Dimensions are known only once processing is done.
 */
data class Video(
    @SerializedName("id") var id: String? = null,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("streamPlaylist") var streamPlaylist: String? = null,
    @SerializedName("dimensions") var dimensions: VideoDimensions? = null
) {
    val isDimensionsExists: Boolean
        get() = (dimensions?.width ?: 0) > 0 && (dimensions?.height ?: 0) > 0
}
