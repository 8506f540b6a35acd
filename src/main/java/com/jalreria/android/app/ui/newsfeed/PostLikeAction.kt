/*
 * Posts a like away from the main thread by running the reaction step on the Default dispatcher.
 */
package com.jalreria.android.app.ui.newsfeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PostLikeAction(
    private val id: String,
    private val fragment: NewsFeedFragment,
) {
    /**
     * Suspends until the reaction call returns.
     */
    suspend fun invoke() {
        withContext(Dispatchers.Default) {
            PostReactionAction(id, fragment).invoke()
        }
    }
}
