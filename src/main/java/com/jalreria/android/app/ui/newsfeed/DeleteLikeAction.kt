/*
 * Binds a fragment and a feed item so that invoking it asks the fragment's stream view model to
 * remove that like.
 */
package com.jalreria.android.app.ui.newsfeed

import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed

internal class DeleteLikeAction(
    private val fragment: NewsFeedFragment,
    private val feed: StreamFeed,
) {
    fun invoke() {
        fragment.streamViewModel.deleteLike(feed)
    }
}
