/*
 * Saves or locates the sticker media, registers it with the media scanner, then either shares it
 * or reports a finished download. Download mode writes a new file, while share mode reuses the
 * path given in the DATA argument.
 */
package com.jalreria.android.app.ui.donations

import android.media.MediaScannerConnection
import com.jalreria.android.app.R
import com.jalreria.android.app.utils.shareJpeg
import com.jalreria.android.app.utils.shareVideo
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Executes the download and share functionality.
 */
internal suspend fun StickerShareFragment.runDownloadAndShareMedia(downloadOnly: Boolean, shareCaption: String?) {
    if (downloadOnly) {
        showLoader(true)
    }
    val screenType =
        arguments?.getInt("SCREEN_TYPE")
            ?: StickerFragment.Screen.IMAGE.ordinal
    val stickerSavedFile: File? = if (downloadOnly) {
        if (screenType == StickerFragment.Screen.VIDEO.ordinal) {
            saveVideo()
        } else {
            saveBitmap()
        }
    } else {
        // Share mode never yields null here: a missing DATA argument becomes a File with an empty
        // path.
        File(
            arguments?.getString("DATA") ?: "",
        )
    }

    // Only a failed save in download mode reaches this branch, so the loader is hidden before
    // returning.
    if (stickerSavedFile == null) {
        showLoader(false)
        return
    }

    MediaScannerConnection.scanFile(
        mContext,
        arrayOf(stickerSavedFile.toString()),
        null,
        null,
    )

    if (!downloadOnly) {
        // The file type is judged by extension alone. For example, "Clip.MP4" lowercases to
        // "clip.mp4" and is shared as video, and anything else is shared as JPEG.
        if (stickerSavedFile.name.lowercase(Locale.ROOT)
                .endsWith(".mp4")
        ) {
            mContext.shareVideo(stickerSavedFile, shareCaption)
        } else {
            mContext.shareJpeg(stickerSavedFile, shareCaption)
        }
    }
    // Short delay before the loader is hidden.
    delay(1000L)
    if (downloadOnly) {
        showSnackbarSuccess(localiseString(R.string.media_downloaded_successfully))
    }
    showLoader(false)
}
