/*
 * Finds per-member image frames under the app's external files directory and turns them into an
 * mp4. fetchMoGressImageFiles lists the folder, keyed by memberId or "/Mogress" when it is null,
 * ordered by the number after the last underscore. getMogressVideoFromImages takes that list,
 * sizes the video from the first frame's bounds and hands both to ImageToMp4Converter. The output
 * path is one like getVideoFileName builds. isMogressImageAvailable checks the same folder.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.graphics.BitmapFactory
import java.io.File

fun isMogressImageAvailable(context: Context, memberId: String?): Boolean {
    val filesDir = context.getExternalFilesDir(null)?.absolutePath
    // memberId is appended to the directory string by plus. If external storage is unavailable,
    // filesDir is null and File("") is used, so exists returns false.
    val destinationFolder = File(filesDir?.plus(memberId ?: "/Mogress") ?: "")
    if (!destinationFolder.exists()) return false

    // listFiles returns null on an I/O error, and the == true turns that into false.
    // Subdirectories are not counted.
    return destinationFolder.listFiles()?.filter { it.isFile }?.isNotEmpty() == true
}

fun getVideoFileName(context: Context, memberId: String?): String {
    // Make destination video file path
    val filesDir = context.getExternalFilesDir(null)?.absolutePath
    // For example, memberId "42" gives "42/Video/Mogress_video_42.mp4", while null gives
    // "/Mogress/Video/Mogress_video_.mp4".
    val videoPath = (memberId ?: "/Mogress") + File.separator + "Video/" + "Mogress_video_" + (memberId ?: "") + ".mp4"
    val destinationFolder = File(filesDir?.plus(videoPath) ?: "")

    return destinationFolder.absolutePath
}

fun getMogressVideoFromImages(context: Context, memberId: String?, fileName: String): File? {
    try {
        val imageFiles = fetchMoGressImageFiles(context, memberId)

        val outputFile = File(fileName)

        // Any existing output is removed first, so the converter starts from a fresh file.
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // Make sure the parent directory exists
        outputFile.parentFile?.mkdirs()

        // Get dimensions from the first image
        var width = 640
        // The 640x480 default is kept only when the folder yields no frames.
        var height = 480
        imageFiles.firstOrNull()?.let { firstImage ->
            val options = BitmapFactory.Options().apply {
                // Only the bounds are decoded, filling outWidth and outHeight without allocating
                // pixels.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(firstImage.absolutePath, options)
            // Use the image dimensions
            width = options.outWidth
            height = options.outHeight
            println("Suggested video size: ${width}x${height}")
        }

        // Create video from images
        val videoFile = ImageToMp4Converter.convertMogressToMp4(
            imageFiles = imageFiles,
            outputFile = outputFile,
            videoWidth = width,
            videoHeight = height,
            context = context
        )

        return videoFile
    } catch (e: Exception) {
        // Any exception, including one thrown by the converter, is printed and turned into a null
        // result.
        e.printStackTrace()
        return null
    }
}

fun fetchMoGressImageFiles(context: Context, memberId: String?): List<File> {
    // get the directory where all Image files be stored
    val filesDir = context.getExternalFilesDir(null)?.absolutePath
    val destinationFolder = File(filesDir?.plus(memberId ?: "/Mogress") ?: "")
    if (destinationFolder.exists()) {
        // get list of all saved images
        val imageFiles = destinationFolder.listFiles()?.filter { it.isFile }
        if (!imageFiles.isNullOrEmpty()) {
            // For example, "frame_12.jpg" yields 12, so frame_2 sorts before frame_12, unlike
            // string order. Names without a numeric suffix get -1 and sort first. sortedWith is
            // stable, so ties keep listFiles order.
            val sortedList = imageFiles.sortedWith(Comparator { o1, o2 ->
                val o1Num = o1.name.substringBeforeLast(".").substringAfterLast("_").toIntOrNull() ?: -1
                val o2Num = o2.name.substringBeforeLast(".").substringAfterLast("_").toIntOrNull() ?: -1
                return@Comparator o1Num.compareTo(o2Num)
            })
            return sortedList
        }
    }
    // A missing folder, a failed listing and an empty folder all give an empty list.
    return emptyList()
}


/**
 * Helper function to get video aspect ratio
 */
fun getVideoAspectRatio(width: Int, height: Int): Float {
    // For example, 1920 by 1080 gives about 1.78.
    return width.toFloat() / height.toFloat()
}
