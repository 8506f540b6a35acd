package com.torradex.actioncards.feed.feature.cardfeed

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the real file path of the selected image.
 */
internal suspend fun CoroutineScope.resolveSelectedImagePath(
    fragment: CardFeedFragment,
    selectedImageUri: Uri
): String? = fragment.getRealPathFromURI(selectedImageUri)
