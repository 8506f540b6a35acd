/*
 * Builds a "like" reaction from the current member's feed id and the target id, then sends it
 * through the stream view model.
 */
package com.jalreria.android.app.ui.newsfeed

import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction

internal class PostReactionAction(
    private val id: String,
    private val fragment: NewsFeedFragment,
) {
    fun invoke() {
        // With no current member the feed id passed here is null.
        val postLikePost = PostReaction(
            fragment.jalreriaViewModel.memberRepository.getMember()?.getstreamFeedId,
            "like",
            id
        )
        fragment.streamViewModel.postReaction(postLikePost)
    }
}
