package com.torradex.actioncards.renderer.components.helpers

import android.graphics.BitmapFactory
import java.io.File

/**
 * Checks a picked file before upload: it is valid when it decodes as an image, and it needs
 * conversion to JPEG when its format is neither JPEG nor PNG (e.g. HEIC or WebP).
 */
object ImageValidator {
    data class FileState(val isValid: Boolean, val requireConversion: Boolean)

    private val uploadableTypes = setOf("image/jpeg", "image/png")

    fun getFileState(file: File): FileState {
        if (!file.exists()) return FileState(isValid = false, requireConversion = false)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        val mimeType = options.outMimeType
        val isImage = mimeType != null && options.outWidth > 0 && options.outHeight > 0
        return FileState(isValid = isImage, requireConversion = isImage && mimeType !in uploadableTypes)
    }
}
