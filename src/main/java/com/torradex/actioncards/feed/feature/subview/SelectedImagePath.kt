/*
 * Resolves a picked URI to a file path on the IO dispatcher, keeping the lookup off the calling
 * thread.
 */
package com.torradex.actioncards.feed.feature.subview

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CardSubviewActivity.selectedImagePath(selectedImageUri: Uri): String =
    withContext(Dispatchers.IO) {
        getRealPathFromURI(selectedImageUri)
    }
