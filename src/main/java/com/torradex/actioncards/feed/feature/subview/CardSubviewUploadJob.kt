/*
 * Builds upload payloads for the files the user picked, registers them with the view model,
 * reports that uploading started, starts the upload, and then observes it on the main thread. Each
 * payload's file id is a random UUID, an underscore and the URL-encoded file name. If earlier
 * uploads failed, the failed list is reused instead of adding the payloads again. In that case
 * only the entries whose file name changed are replaced.
 */
package com.torradex.actioncards.feed.feature.subview

import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadPayload
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.components.helpers.ImageValidator
import com.torradex.actioncards.renderer.events.Event

import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CardSubviewActivity.uploadFiles(
    uploads: Map<String, Any?>,
    response: CardResponse,
    attributes: ButtonComponentAttributes,
    event: Event
) {
    val fileUploadPayloads = uploads.map { (key, value) ->
        val state = value as FileUploadState
        val file = File(state.fileName)
        val uuid = UUID.randomUUID().toString()
        val encodedName = URLEncoder.encode(file.name, StandardCharsets.UTF_8.toString())
        // For example, "my photo.jpg" gives "<uuid>_my+photo.jpg", because URLEncoder turns spaces
        // into plus signs.
        val filename = "${uuid}_$encodedName"

        val fileState = ImageValidator.getFileState(file)

        FileUploadPayload(
            key = key,
            cardInstanceId = attributes.cardInstanceId,
            fileId = filename,
            fileName = file.name,
            targetBucketId = state.targetBucketId,
            file = file,
            requireConversion = fileState.requireConversion,
        )
    }

    val filesNotUploaded = viewModel.getListOfFilesThatWereNotUploadedSuccessfully()
    val isFirstTimeUploading = filesNotUploaded.isEmpty()
    val responseWithFiles = when (isFirstTimeUploading) {
        true -> {
            viewModel.addFilesForUpload(fileUploadPayloads)
            viewModel.createResponseForAnalytics(response, fileUploadPayloads)
        }

        false -> {
            fileUploadPayloads.forEach { fileWithBucketId ->
                val filePayload = filesNotUploaded
                    .firstOrNull { filePayload -> filePayload.key == fileWithBucketId.key } ?: return@forEach
                if (filePayload.fileName != fileWithBucketId.fileName) {
                    viewModel.replaceFile(fileWithBucketId)
                }
            }
            val updatedFileList = viewModel.getListOfFilesThatWereNotUploadedSuccessfully()
            viewModel.createResponseForAnalytics(response, updatedFileList)
        }
    }

    viewModel.onUserFileUpload(responseWithFiles, eventName = "user-file-uploads-started")

    viewModel.uploadFile()

    // observeUpload runs on the main dispatcher whichever dispatcher called this suspend function.
    withContext(Dispatchers.Main) {
        observeUpload(event, response, attributes)
    }
}
