/*
 * Reads the cropped file's stored width and height, loads the photo at that size, and passes the
 * bitmap with the fragment's position and the current member id to generateMogressForIndex.
 */
package com.jalreria.android.app.ui.mospace

import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.jalreria.android.app.utils.generateMogressForIndex
import com.jalreria.android.app.utils.getBitmapWithParams
import java.io.File
import java.io.IOException

// Sizes the cropped photo from its EXIF data and builds the mogress image for the current position.
internal fun MoSpaceFragment.generateMogressFromCroppedImage(file: File, photoUri: Uri?) {
    // These stay 0 when reading EXIF fails or the tags are absent, and getBitmapWithParams then
    // receives 0 for both.
    var width = 0
    var height = 0
    try {
        val exif = ExifInterface(file.absolutePath)
        width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
        height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    // Throws if photoUri is null or if no bitmap comes back.
    val bitmap: Bitmap = getBitmapWithParams(requireContext(), photoUri!!, width, height)!!
    generateMogressForIndex(context, position, bitmap, currentMember?.id)
}
