/*
 * Picasso transformation that turns a loaded bitmap upright using the orientation tag from an
 * ExifInterface supplied at construction. When a rotation is needed, a new bitmap replaces the
 * source in Picasso's pipeline; otherwise the source passes through unchanged.
 */
package com.torradex.actioncards.feed.feature.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import com.torradex.actioncards.feed.lib.Logger
import com.squareup.picasso.Transformation
import java.io.IOException

class ExifTransformation(private val exif: ExifInterface): Transformation {
    /**
     * The key is constant, so Picasso's cache treats every instance as the same transformation,
     * whichever exif it holds.
     */
    override fun key(): String {
        return "exif-transformation"
    }

    override fun transform(source: Bitmap): Bitmap {
        try {
            // Rotating the image based on its EXIF value
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            // Only the three pure rotations are handled. Flipped or transposed orientations and
            // the default value 1 map to 0 and leave the image untouched.
            val rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            if (rotationAngle != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                // Picasso requires the input to be recycled when a different bitmap is returned.
                source.recycle()
                return rotatedBitmap
            }
        } catch (e: IOException) {
            // On an IOException the failure is logged and the unrotated source is returned.
            Logger.debug("ExifTransformation", e.message.toString())
        }
        return source
    }
}
