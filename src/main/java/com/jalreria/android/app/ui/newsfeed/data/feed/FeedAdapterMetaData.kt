package com.jalreria.android.app.ui.newsfeed.data.feed

/**
 * What the feed adapter needs from its screen: whether it shows one member's own posts, the
 * "more"/"less" labels of long texts and the screen width for sizing media.
 */
data class FeedAdapterMetaData(
    val isSameUserMiniMoSpace: Boolean,
    val moreText: String,
    val lessText: String,
    val screenWidth: Int
)
