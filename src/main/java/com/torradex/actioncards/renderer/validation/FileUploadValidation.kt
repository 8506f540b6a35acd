package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation
import com.torradex.actioncards.renderer.components.FileValidation

internal class FileUploadValidation(validation: Validation) : ComponentValidation(validation) {
    /**
     * A missing attribute becomes the text "null", which toFloat rejects with
     * NumberFormatException.
     */
    private val maxSizeBytes: String = validation.attributes["maxSizeBytes"].toString()
    override val validationOrder: Int = 2

    override var errorMessage: String =
        if (validation.attributes["errorMessage"] != null && validation.attributes["errorMessage"].toString().isNotEmpty()) {
            validation.attributes["errorMessage"].toString()
        } else {
            "File size must be no more than ${bytesToMB(maxSizeBytes.toFloat()).toInt()}MB"
        }
    private val sizeErrorMessage: String = errorMessage

    /**
     * Converts bytes to Megabytes
     * @param bytes A file size in Bytes
     * @return A file size in MB
     */
    private fun bytesToMB(bytes: Float): Double {
        // 1048576 is size of 1MB expressed in Bytes
        return (bytes / 1048576.0)
    }

    /**
     * Checks if a file size is less than the maximum size given in the validation attributes.
     * @param value FileValidation object describing the selected file
     * @return Checks if file is valid
     */
    override fun isValid(value: Any?): Boolean {
        if (value == null) {
            return true // No file selected so nothing to validate
        }
        val fileValidation = value as FileValidation
        // Unreadable or unsupported files fail before any size check.
        if (!fileValidation.isValid) {
            errorMessage = "Invalid file or unsupported image format selected"
            return false
        }
        errorMessage = sizeErrorMessage
        // Strictly less: a file of exactly maxSizeBytes bytes fails.
        return fileValidation.size < maxSizeBytes.toFloat()
    }
}
