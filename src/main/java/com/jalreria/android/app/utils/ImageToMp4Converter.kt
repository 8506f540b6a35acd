package com.jalreria.android.app.utils

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.io.FileWriter
import java.io.IOException
import kotlin.io.use

class ImageToMp4Converter {

    companion object {
        @Throws(IOException::class)
        fun convertMogressToMp4(
            imageFiles: List<File>,
            outputFile: File,
            videoWidth: Int,
            videoHeight: Int,
            context: Context
        ): File {

            // Create a temporary text file containing the list of image files
            val imageListFile = File(context.cacheDir, "images_list.txt")
            val fileWriter = FileWriter(imageListFile)
            // Entries are absolute paths, which the concat demuxer accepts only with -safe 0
            // below.
            imageListFile.printWriter().use { writer ->
                imageFiles.forEach { file ->
                    writer.println("file '${file.absolutePath}'")
                    // Length follows image count: 10 images give about 5 seconds of video.
                    writer.println("duration 0.5")  // Each image will be displayed for 0.5 seconds
                }
                // Repeat the last image once more
                writer.println("file '${imageFiles.last().absolutePath}'")
                writer.println("duration 0.5")
            }
            fileWriter.flush()
            fileWriter.close()

            // FFmpeg command to convert images into an MP4 video with a specific resolution
            val command = arrayOf(
                "-y",                        // Overwrite output files without asking
                "-f", "concat",              // Use concat format for FFmpeg
                "-safe", "0",                // Disable safe mode
                "-i", imageListFile.absolutePath,  // Input the list of images
                "-vsync", "vfr",             // Variable frame rate to match image timing
                "-vf", "scale=${videoWidth}:${videoHeight}",  // Scale images to desired resolution
                "-pix_fmt", "yuv420p",       // Pixel format for compatibility
                "-c:v", "mpeg4",             // Codec for video encoding
                "-qscale:v", "1",            // Set video quality (1 is highest quality)
                outputFile.absolutePath      // Output file path
            ).joinToString(" ")

            // Execute the FFmpeg command
            val session = FFmpegKit.execute(command)
            // The list file is removed before the result is checked, so it is deleted on success
            // and failure alike.
            imageListFile.delete()  // Clean up temporary file

            if (ReturnCode.isSuccess(session.returnCode)) {
                println("Video created successfully at ${outputFile.absolutePath}")
                return outputFile
            } else {
                // A failed session surfaces as RuntimeException, not the declared IOException.
                throw RuntimeException("Failed to create video, FFmpeg error code: $session")
            }
        }
    }
}
