/*
 * Reports a failed response submission by showing an error banner and stopping the pressed
 * button's progress indicator.
 */
package com.torradex.actioncards.feed.feature.subview

import com.torradex.actioncards.R
import com.torradex.actioncards.renderer.components.SubviewButton
import com.torradex.actioncards.renderer.events.Event

fun CardSubviewActivity.showSendResponseFailure(
    isNetworkError: Boolean,
    event: Event
) {
    // Network failures get the no-network text, and any other failure gets the could-not-submit
    // text.
    val errorMessage = if (isNetworkError) {
        R.string.aac_no_network
    } else {
        R.string.aac_could_not_submit
    }
    binding.showErrorBanner(getString(errorMessage))
    (event.target as SubviewButton).hideProgress()
}
