/*
 * Watches the view model's upload-status stream and, depending on the status string, finishes or
 * abandons a card response submission that involves file uploads. observeUpload first removes
 * earlier observers on the same owner, then attaches one built by uploadResultObserver, so only
 * the latest event, response and attributes are used. On "Success" it sends the response, opens
 * the button's URL if valid, records the uploaded file states in the response values and resets
 * the tracked files. On "Failed" it logs analytics for the files that did not upload and shows a
 * banner. Both paths hide the blocking overlay, and any other status is ignored.
 */
package com.torradex.actioncards.feed.feature.subview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.Observer
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.renderer.components.SubviewButton
import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.events.Event

internal fun CardSubviewActivity.uploadResultObserver(
    event: Event,
    response: CardResponse,
    attributes: ButtonComponentAttributes
): (String) -> Unit = { status ->
    when (status) {
        "Success" -> {
            (event.target as SubviewButton).showProgress()
            viewModel.sendResponse(response, event)
            if (URLUtil.isValidUrl(attributes.url)) {
                try {
                    val uri = Uri.parse(attributes.url)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            _binding?.blockingOverlay?.visibility = View.GONE
            viewModel.getListOfFilesThatWereUploadedSuccessfully().forEach {
                // Each uploaded file is stored under its key as its file id and target bucket, so
                // the completion analytics event below carries them.
                response.responseValues[it.key] = FileUploadState(
                    it.fileId,
                    it.targetBucketId
                )
            }
            viewModel.onUserFileUpload(response, "user-file-uploads-completed")
            viewModel.resetFilesForUploadedSuccessfully()
        }

        "Failed" -> {
            val responseForAnalytics =
                viewModel.createResponseForAnalytics(
                    response,
                    viewModel.getListOfFilesThatWereNotUploadedSuccessfully()
                )
            viewModel.onUserFileUpload(responseForAnalytics, "user-file-uploads-failed")
            _binding?.blockingOverlay?.visibility = View.GONE
            _binding?.let { binding ->
                binding.showErrorBanner("Uploading of file failed.")
            }
        }
    }
}

internal fun CardSubviewActivity.observeUpload(
    event: Event,
    response: CardResponse,
    attributes: ButtonComponentAttributes
) {
    // Without a lifecycle owner no observer is attached, so upload results go unhandled.
    val owner = lifecycleOwner ?: return
    viewModel.isUploadedSuccessFull.removeObservers(owner)
    viewModel.isUploadedSuccessFull.observe(
        owner,
        Observer(uploadResultObserver(event, response, attributes))
    )
}
