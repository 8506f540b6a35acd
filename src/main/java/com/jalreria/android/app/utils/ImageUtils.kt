/*
 * Gathers the app's image and media helpers: crop screen options, bitmap conversion, greyscale and
 * rotation, and Glide loading. It also manages a per-member folder of numbered JPEG slots named
 * Mogress_<n>.jpg. The slot helpers each rebuild the same folder: the external files directory
 * joined with memberId, or MOGRESS when it is null. generateMogressForIndex writes a slot,
 * renameFiles and renameTempFiles move files into slots, deleteMoGressForIndex clears one, and
 * fetchMoGressImage lists them in slot order.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.jalreria.android.app.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import timber.log.Timber

/**
 * Folder suffix used when memberId is null; it starts with "/" because the helpers append it
 * straight onto the external files path.
 */
const val MOGRESS = "/Mogress"

/**
 * Offers exactly one source, the gallery when isGallery is true and the camera otherwise. The crop
 * window is locked to x:y, 1:1 by default, so x = 16 and y = 9 gives a 16:9 frame. The result is
 * saved as JPEG at quality 90.
 */
fun getCameraContracts(isGallery: Boolean, x: Int = 1, y: Int = 1): CropImageContractOptions {
    return CropImageContractOptions(
        uri = null,
        cropImageOptions = CropImageOptions(
            imageSourceIncludeGallery = isGallery,
            imageSourceIncludeCamera = !isGallery,
            cropShape = CropImageView.CropShape.RECTANGLE,
            snapRadius = 3f,
            touchRadius = 48f,
            guidelines = CropImageView.Guidelines.OFF,
            scaleType = CropImageView.ScaleType.FIT_CENTER,
            showCropOverlay = true,
            autoZoomEnabled = true,
            multiTouchEnabled = false,
            centerMoveEnabled = true,
            maxZoom = 99999,
            initialCropWindowPaddingRatio = 0.1f,
            fixAspectRatio = true,
            aspectRatioX = x,
            aspectRatioY = y,
            borderLineThickness = 3f,
            borderCornerThickness = 2f,
            borderCornerOffset = 5f,
            borderCornerLength = 14f,
            minCropWindowWidth = 10,
            minCropWindowHeight = 10,
            minCropResultWidth = 10,
            minCropResultHeight = 10,
            activityTitle = "",
            activityMenuIconColor = 0,
            outputCompressFormat = Bitmap.CompressFormat.JPEG,
            outputCompressQuality = 90,
            outputRequestWidth = 0,
            outputRequestHeight = 0,
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
            noOutputImage = false,
            initialCropWindowRectangle = null,
            initialRotation = 0,
            allowRotation = false,
            allowFlipping = true,
            allowCounterRotation = false,
            flipHorizontally = false,
            flipVertically = false,
            cropMenuCropButtonTitle = "Continue",
            cropMenuCropButtonIcon = 0
        )
    )
}

/**
 * Returns null only for a null drawable; otherwise it renders the drawable into a new ARGB_8888
 * bitmap of its intrinsic size.
 */
fun drawableToBitmap(drawable: Drawable?): Bitmap? {
    if (drawable == null) return null

    val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    } else {
        // A drawable with no positive intrinsic size gets a 1x1 bitmap, so createBitmap never
        // receives a zero or negative dimension.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(bitmap)
    // The bounds are set to the whole canvas so that the drawable fills the bitmap rather than
    // keeping whatever bounds it had before.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

fun toGrayscale(bmpOriginal: Bitmap): Bitmap {
    val width: Int
    val height: Int
    height = bmpOriginal.height
    width = bmpOriginal.width
    val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmpGrayscale)
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 turns each pixel's RGB into grey while keeping its alpha; the original bitmap
    // is left untouched.
    cm.setSaturation(0f)
    val f = ColorMatrixColorFilter(cm)
    paint.colorFilter = f
    c.drawBitmap(bmpOriginal, 0f, 0f, paint)
    return bmpGrayscale
}

/**
 * Loads imageData asynchronously and centre-cropped, then passes each resulting drawable to
 * listener instead of to a view. A null context returns without ever calling listener.
 */
fun loadImageLib(
    context: Context?,
    imageData: Any?,
    placeHolder: Int,
    error: Int,
    listener: ((drawable: Drawable, success: Boolean) -> Unit)
) {

    if (context == null) return
    val target = object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            listener(resource, true)
        }

        // A cleared load reports its placeholder with success true, so the flag alone cannot tell
        // it apart from a loaded image.
        override fun onLoadCleared(placeholder: Drawable?) {
            placeholder?.let { listener(it, true) }
        }

        // When there is no error drawable, listener is not called at all.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let { listener(it, false) }
        }
    }

    Glide.with(context)
        .asDrawable()
        .load(imageData)
        .timeout(AppConstants.DateTime.IMAGE_LOAD_TIMEOUT_60_SECONDS)
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .transform(CenterCrop())
        .placeholder(placeHolder)
        .error(error)
        .into(target)
}

/**
 * get() blocks until Glide finishes, so this must run off the main thread. A failed load surfaces
 * as an exception rather than a null. Both caches are skipped, so every call decodes afresh.
 * centerInside keeps the aspect ratio, so 4000x3000 into 1000x1000 gives 1000x750.
 */
fun getBitmapWithParams(context: Context, uri: Any, width: Int, height: Int): Bitmap? {
    return Glide.with(context).asBitmap().load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true).centerInside()
        .submit(width, height)
        .get();
}

/**
 * Writes bitmap as a JPEG at quality 90 into the slot for index and returns the file; index 3
 * gives Mogress_3.jpg.
 */
fun generateMogressForIndex(context: Context?, index: Int, bitmap: Bitmap, memberId: String?): File {
    // memberId must begin with a separator, as the default does: ".../files" + "/Mogress" gives
    // ".../files/Mogress".
    val memberId = (memberId ?: MOGRESS)
    //Open app's FILES location on the device, then the custom folder
    val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
    //Always call mkdirs() on a File object representing a directory
    //Call this whether your external storage is the app's internal folder or not
    fileSavingLocation.mkdirs()

    //Save the mogress image for given index
    val moGressImagePath: String = fileSavingLocation.absolutePath + File.separator + "Mogress_" + index + ".jpg"
    var moGressImage = File(moGressImagePath)

    if (moGressImage.exists()) {
        // A failed delete is only logged; the stream below opens with append false, which
        // truncates any remaining file.
        val deleted: Boolean = moGressImage.delete()
        if (!deleted) Timber.w("Failed to delete image, ${moGressImage.absolutePath}")
    }

    val fOut: FileOutputStream = FileOutputStream(moGressImage, false)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
    fOut.flush()
    fOut.close()

    return moGressImage
}


/**
 * With a blank fromFileName, this deletes the slot for mogressPosition and returns an empty
 * string. Otherwise it moves the file into that slot and returns the slot path.
 */
fun renameFiles(fromFileName: String, memberId: String?, context: Context?, mogressPosition: Int): String {
    val memberId = (memberId ?: MOGRESS)
    //Open app's FILES location on the device, then the custom folder
    val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
    //Always call mkdirs() on a File object representing a directory
    //Call this whether your external storage is the app's internal folder or not
    fileSavingLocation.mkdirs()

    //Path of the mogress image for given index
    val moGressImagePath: String = fileSavingLocation.absolutePath + File.separator + "Mogress_" + mogressPosition + ".jpg"

    var moGressImage = File(moGressImagePath)

    if (fromFileName.isNotBlank()) {
        val fromMogress = File(fromFileName)
        if(fromMogress.exists()) {
            fromMogress.renameTo(moGressImage);
        }
        // The slot path is returned whether or not the source existed or renameTo succeeded, so
        // the path alone does not prove the move happened.
        return moGressImage.path
    } else {
        if (moGressImage.exists()) {
            moGressImage.delete()
        }
    }
    return ""

}

/**
 * Moves the file to Mogress_temp<position>.jpg, so position 2 gives Mogress_temp2.jpg, and returns
 * that path. A blank name returns an empty string and creates nothing.
 */
fun renameTempFiles(fromFileName: String, memberId: String?, context: Context?, mogressPosition: Int): String {
    if (fromFileName.isNotBlank() ) {
        val fromMogress = File(fromFileName)
        val memberId = (memberId ?: MOGRESS)
        //Open app's FILES location on the device, then the custom folder
        val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
        //Always call mkdirs() on a File object representing a directory
        //Call this whether your external storage is the app's internal folder or not
        fileSavingLocation.mkdirs()

        //Path of the temporary mogress image for given index
        val moGressImagePath: String = fileSavingLocation.absolutePath + File.separator + "Mogress_temp" + mogressPosition + ".jpg"

        var moGressImage = File(moGressImagePath)

        if(fromMogress.exists()) {
            fromMogress.renameTo(moGressImage);
        }
        return moGressImage.path
    }
    return ""
}

/**
 * Returns true only when the slot file existed and was removed. The folder is still created even
 * when nothing is deleted.
 */
fun deleteMoGressForIndex(context: Context?, index: Int, memberId: String?): Boolean {
    val memberId = (memberId ?: MOGRESS)
    //Open app's FILES location on the device, then the custom folder
    val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
    //Always call mkdirs() on a File object representing a directory
    //Call this whether your external storage is the app's internal folder or not
    fileSavingLocation.mkdirs()

    //Path of the mogress image for given index
    val moGressImagePath: String = fileSavingLocation.absolutePath + File.separator + "Mogress_" + index + ".jpg"
    val moGressImage = File(moGressImagePath)

    return if (moGressImage.exists()) {
        moGressImage.delete()
    } else {
        false
    }
}

fun deleteMoGressTemp(context: Context?, memberId: String?) {
    val memberId = (memberId ?: MOGRESS)
    //Open app's FILES location on the device, then the custom folder
    val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
    //Always call mkdirs() on a File object representing a directory
    //Call this whether your external storage is the app's internal folder or not
    fileSavingLocation.mkdirs()

    //Path of the temporary mogress image

    val moGressImagePath: String = fileSavingLocation.absolutePath + File.separator + "Mogress_temp.jpg"
    val moGressImage = File(moGressImagePath)

    if (moGressImage.exists()) {
        moGressImage.delete()
    }

}

/**
 * Lists the files without creating the folder. Mogress_temp2.jpg gets key -1 and sorts before
 * Mogress_0.jpg and Mogress_3.jpg. Because sortedBy is stable, files with equal keys keep their
 * listFiles order.
 */
fun fetchMoGressImage(context: Context?, memberId: String?): List<File> {
    val memberId = (memberId ?: MOGRESS)
    //Open app's FILES location on the device, then the custom folder
    val fileSavingLocation = File(context?.getExternalFilesDir(null)?.absolutePath?.plus(memberId) ?: "")
    // A missing folder gives an empty list, and so does a null result from listFiles.
    if (!fileSavingLocation.exists()) return listOf()

    // Sorted by the number after the last '_' in the file name, -1 when there is none
    return fileSavingLocation.listFiles()
        ?.filter { it.isFile }
        ?.sortedBy { file -> file.name.substringBeforeLast(".").substringAfterLast("_").toIntOrNull() ?: -1 }
        ?: listOf()
}

/**
 * imagePath must be the encoded stream of the same image, and the caller keeps ownership of it.
 * Only the 90, 180 and 270 orientations rotate; flipped EXIF values leave the bitmap as it is.
 */
fun rotateBitmapIfNeeded(bitmap: Bitmap?, imagePath: InputStream): Bitmap? {

    return bitmap?.let {
        try {
            val ei =
                ExifInterface(imagePath)
            val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            val rotation: Int = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            if (rotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // This returns from the whole function, not just from let. A 4000x3000 bitmap
                // tagged ROTATE_90 comes back as 3000x4000.
                return Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
        } catch (e: IOException) {
            // An unreadable EXIF block is logged, and the unrotated bitmap is returned.
            e.printStackTrace()
        }
        it
    }


}

/**
 * Rotates first, then mirrors about the image centre. createBitmap fits the result to its bounding
 * box, so 90 degrees on a 200x100 bitmap gives 100x200. Any Exception is logged and returns the
 * input bitmap.
 */
fun rotateImage(imageToOrient: Bitmap, degreesToRotate: Int, xFlip: Boolean, yFlip: Boolean): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val matrix = Matrix()
        matrix.setRotate(degreesToRotate.toFloat())
        matrix.postScale(if (xFlip) -1F else 1F, if (yFlip) -1F else 1F, imageToOrient.width / 2f, imageToOrient.height / 2f)
        bitmap = Bitmap.createBitmap(imageToOrient, 0, 0, imageToOrient.width, imageToOrient.height, matrix, true)
    } catch (ex: Exception) {
        Timber.tag("rotateImage").e("Exception when trying to orient image: $ex")
        bitmap = imageToOrient
    }
    return bitmap
}

/**
 * Copies bg_comp once; later calls return the existing file without checking its content.
 */
fun copyVideoToLocal(context: Context): File {
    val fileSavingLocation = File((context?.getExternalFilesDir(null)?.absolutePath + "/video"))
    fileSavingLocation.mkdirs()

    val moGressImagePath: String = fileSavingLocation.absolutePath + "/background_video.mp4"
    var destinationFile = File(moGressImagePath)

    if (destinationFile.exists()) {
        return destinationFile
    } else {
        // The copy is renamed only when complete, so a half-written file never carries the final
        // name that exists() accepts.
        val tempFile = File("$moGressImagePath.tmp")
        val out = FileOutputStream(tempFile)
        val inputStream = context.resources.openRawResource(R.raw.bg_comp)
        val buff = ByteArray(1024)
        var read = 0
        try {
            while (inputStream.read(buff).also { read = it } > 0) {
                out.write(buff, 0, read)
            }
        } finally {
            inputStream.close()
            out.close()
        }
        tempFile.renameTo(destinationFile)
    }

    return destinationFile
}

/**
 * Decodes at full resolution with no EXIF correction and returns null for undecodable data.
 */
fun Uri.toBitmap(context: Context): Bitmap? {
    val inputStream = context.contentResolver.openInputStream(this)
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream?.close()
    return bitmap
}

/**
 * Returns the path without writing the image, and creates the Image folder if it is missing.
 * memberId "/42" gives .../42/Image/Graphic_poster_42.jpg, while null gives
 * MOGRESS/Image/Graphic_poster_.jpg.
 */
fun getSavedPosterImagePath(context: Context, memberId: String?): String {
    val dir = if (File(context.getExternalFilesDir(null), "${memberId ?: "MOGRESS"}${File.separator}Image").exists()) {
        File(context.getExternalFilesDir(null), "${memberId ?: "MOGRESS"}${File.separator}Image")
    } else {
        File(context.getExternalFilesDir(null), "${memberId ?: "MOGRESS"}${File.separator}Image").also {
            it.mkdirs()
        }
    }
    val path = File(dir, "Graphic_poster_${memberId?.removePrefix(File.separator) ?: ""}.jpg").absolutePath
    return path
}

/**
 * Joins memberId by concatenation and creates no folder; memberId "/42" gives
 * .../files/42/Image/Graphic_fund_poster_42.jpg.
 */
fun getSavedFundPosterImagePath(context: Context, memberId: String?): String {
    val savingDirectory = (memberId ?: MOGRESS) + File.separator + "Image/Graphic_fund_poster_${memberId?.removePrefix(File.separator) ?: ""}.jpg"
    val path = context.getExternalFilesDir(null)?.absolutePath?.plus(savingDirectory) ?: ""

    return File(path).absolutePath ?: ""
}
