/*
 * Does the same as SendCardResponseAction: it passes the stored event's fields to sendResponse. It
 * reads the fragment's view model at call time, not at construction.
 */
package com.torradex.actioncards.feed.feature.cardfeed

internal class SendCardResponseRetryAction(
    private val result: CardFeedEvent.SendCardResponse,
    private val fragment: CardFeedFragment
) : () -> Unit {

    override fun invoke() {
        with(result) {
            fragment.viewModel.sendResponse(
                card,
                response,
                postSubmissionUrl,
                actionPayload
            )
        }
    }
}
