/*
 * A mutable record of one file to upload for a card instance, whose status starts as "Initial"
 * with conversion off by default.
 */
package com.torradex.actioncards.feed.data.model

import java.io.File

data class FileUploadPayload(
    var key: String,
    var cardInstanceId: String,
    var fileId: String,
    var fileName: String,
    var targetBucketId: String?,
    var file: File,
    var status: String = "Initial",
    var requireConversion: Boolean = false
)
