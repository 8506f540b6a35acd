/*
 * Turns the submitted file states into upload payloads, queues them in the fragment's view model,
 * starts the upload and then reacts to the upload status. The view model's two lists of files that
 * were and were not uploaded successfully decide the path taken. An empty not-uploaded list means
 * a fresh submission. Otherwise the call is treated as a retry that only swaps in changed files.
 * Analytics events mark when uploads start, complete and fail. On success the uploaded file ids
 * are written into the response before it is sent, and on failure a toast offers a retry that
 * submits again.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.view.View
import android.widget.FrameLayout

import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadPayload
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.components.helpers.ImageValidator

import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the submitted files, then observes the upload status to send the response or show a retry error.
 */
internal suspend fun CoroutineScope.uploadSubmittedFiles(
    uploads: Map<String, FileUploadState>,
    fragment: CardFeedFragment,
    attributes: ButtonComponentAttributes,
    basicResponse: CardResponse,
    encodingProgressContainer: FrameLayout,
    index: Int,
    uiEventHandler: CardFeedFragment.UIEventHandler
) {
    // Each map entry becomes one payload. For a file named "my photo.jpg", URLEncoder gives
    // "my+photo.jpg", so the unique key is a random UUID followed by "_my+photo.jpg". A new UUID
    // is drawn on every call.
    val filesToSubmit = uploads.map { (key, fileUpload) ->
        val file = File(fileUpload.fileName)
        val uuid = UUID.randomUUID()
        val encodedFileName = "${uuid}_${URLEncoder.encode(file.name, StandardCharsets.UTF_8.toString())}"
        // The conversion flag from ImageValidator is passed on as the payload's compression flag.
        val requireConversion = ImageValidator.getFileState(file).requireConversion

        FileUploadPayload(
            key = key,
            cardId = attributes.cardInstanceId,
            uniqueKey = encodedFileName,
            fileName = file.name,
            targetBucketId = fileUpload.targetBucketId,
            file = file,
            requiresCompression = requireConversion
        )
    }

    // If the card is no longer in the adapter's list, this is null and every analytics event below
    // is skipped, while the upload and response still go ahead.
    val cardDetails = fragment.adapter.currentList.find {
        it?.instance?.id == attributes.cardInstanceId
    }

    val listOfNotUploadedFiles = fragment.viewModel.getListOfFilesThatWereNotUploadedSuccessfully()

    if (listOfNotUploadedFiles.isEmpty()) {
        fragment.viewModel.addFilesForUpload(filesToSubmit)
        cardDetails?.let {
            val responseToSend = fragment.viewModel.createResponseForAnalytics(basicResponse, filesToSubmit)
            fragment.analyticsViewModel.onUserFileUpload(it, response = responseToSend, eventName = "user-file-uploads-started")
        }
    } else {
        // On a retry, a submitted key missing from the not-uploaded list was uploaded before and
        // is skipped.
        filesToSubmit.forEach { filesToSubmitUpdated ->
            val findNotUploadedFile = listOfNotUploadedFiles.firstOrNull { file ->
                file.key == filesToSubmitUpdated.key
            } ?: return@forEach
            // A retry replaces a queued entry only when the user picked a file with a different
            // name for that key. A same-named file keeps the entry queued earlier, along with its
            // earlier unique key.
            if (findNotUploadedFile.fileName != filesToSubmitUpdated.fileName) {
                fragment.viewModel.replaceFile(filesToSubmitUpdated)
            }
        }
        cardDetails?.let {
            // The list is read again after the replacements, so the start event reports only the
            // files still pending.
            val responseToSend = fragment.viewModel.createResponseForAnalytics(basicResponse, fragment.viewModel.getListOfFilesThatWereNotUploadedSuccessfully())
            fragment.analyticsViewModel.onUserFileUpload(it, response = responseToSend, eventName = "user-file-uploads-started")
        }
    }

    fragment.viewModel.uploadFile()

    withContext(Dispatchers.Main) {
        // Removing earlier observers first leaves one observer per view lifecycle owner. Repeated
        // submits therefore do not handle the same status more than once.
        fragment.viewModel.isUploadedSuccessFull.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.isUploadedSuccessFull.observe(fragment.viewLifecycleOwner) { status ->
            when (status) {
                "Success" -> {
                    encodingProgressContainer.visibility = View.GONE
                    fragment.hideOrDisplayOverlayShadow(View.GONE, index)

                    val actionURL = attributes.url
                    val showDialogMessageAfterAction =
                        attributes.action
                    // Each successfully uploaded file overwrites the response value under its key
                    // with a state that holds only its file id and target bucket.
                    val listOfFilesThatWereUploadedSuccessfully = fragment.viewModel.getListOfFilesThatWereUploadedSuccessfully()

                    listOfFilesThatWereUploadedSuccessfully.forEach {
                        val key = it.key
                        val fileUploadPayload = FileUploadState(
                            fileId = it.fileId,
                            targetBucketId = it.targetBucketId,
                        )
                        basicResponse.responseValues[key] = fileUploadPayload
                    }
                    uiEventHandler.sendResponse(
                        attributes.cardInstanceId,
                        basicResponse,
                        actionURL,
                        showDialogMessageAfterAction
                    )
                    cardDetails?.let {
                        // The completed event is sent only when the response holds at least one
                        // value.
                        if (basicResponse.responseValues.isNotEmpty()) {
                            fragment.analyticsViewModel.onUserFileUpload(it, response = basicResponse, eventName = "user-file-uploads-completed")
                        }
                    }
                    fragment.aacsdkGlobal.onFileUploadFinished()
                    // The success list is cleared only after the response has been sent and
                    // logged.
                    fragment.viewModel.resetFilesForUploadedSuccessfully()
                }

                "Failed" -> {
                    encodingProgressContainer.visibility = View.GONE
                    fragment.hideOrDisplayOverlayShadow(View.GONE, index)
                    val errorMessage =  fragment.resources.getString(
                        R.string.aac_upload_failed_message
                    )
                    // A non-empty retry message from the stream container takes precedence over
                    // the default failure text.
                    val retryMessage= fragment.viewModel.aacStreamContainer.processingStateRetryMessage
                    fragment.showErrorToast(
                        if(retryMessage.isNullOrEmpty()) errorMessage else retryMessage,
                    ) {
                        // The toast's retry action runs submit handling again for the same button
                        // attributes.
                        uiEventHandler.onSubmitButtonPressed(attributes)
                    }
                    cardDetails?.let {
                        val responseToSend = fragment.viewModel.createResponseForAnalytics(basicResponse, fragment.viewModel.getListOfFilesThatWereNotUploadedSuccessfully())
                        fragment.analyticsViewModel.onUserFileUpload(it, response = responseToSend, eventName = "user-file-uploads-failed")
                    }
                    // Unlike the success branch, no reset is called here.
                    fragment.aacsdkGlobal.onFileUploadFinished()
                }
            }
        }

    }
}
