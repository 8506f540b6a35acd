/*
 * When invoked, unpacks the stored SendCardResponse event and passes its card, response,
 * post-submission URL and action payload to the fragment view model's sendResponse.
 */
package com.torradex.actioncards.feed.feature.cardfeed

internal class SendCardResponseAction(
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
