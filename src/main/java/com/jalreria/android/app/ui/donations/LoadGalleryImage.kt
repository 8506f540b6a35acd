/*
 * Decodes a picked gallery image and corrects its rotation using the stream's EXIF data. It then
 * stores the result in the shared ext_Bitmap and opens the image editor with an empty path.
 */
package com.jalreria.android.app.ui.donations

import android.net.Uri

import com.jalreria.android.app.utils.rotateBitmapIfNeeded
import com.jalreria.android.app.utils.ext_Bitmap

internal fun loadGalleryImage(fragment: StickerFragment, data: Uri) {
    val bitmap = fragment.uriToBitmap(data)
    val inputStream = fragment.jalreriaActivity?.contentResolver?.openInputStream(data)
    try {
        bitmap?.let {
            // A null stream returns early without launching the editor, and the finally block
            // still runs.
            val bitmapWithExif = rotateBitmapIfNeeded(it, inputStream ?: return)
            ext_Bitmap = bitmapWithExif

            fragment.launchEditSticker(StickerFragment.Screen.IMAGE, "")
        }
    } finally {
        inputStream?.close()
    }
}
