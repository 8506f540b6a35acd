/*
 * After a successful submission, this runs the submit button's follow-up. A custom payload action
 * takes priority over a URL, and with neither nothing happens.
 */
package com.torradex.actioncards.feed.feature.subview

import android.content.Intent
import android.net.Uri
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACCardCustomAction

fun CardSubviewActivity.handleSendResponseSuccess(action: Map<String, Any>?, url: String?) {
    if (action != null) {
        // Hands the payload to the container's handler with the card and container ids, and the !!
        // throws if cardId is null here.
        viewModel.aacStreamContainer.submitButtonWithPayloadActionHandler(
            AACCardCustomAction(
                viewModel.cardFeedContext.cardId!!,
                viewModel.aacStreamContainer.containerId,
                action
            )
        )
        viewModel.onPayloadTriggered(action, "submitButton")
    } else if (url != null) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            // The view event is recorded before launching, so if starting the activity throws, the
            // event stands and the error is only logged.
            viewModel.onActionView(url, "submitButton")
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
