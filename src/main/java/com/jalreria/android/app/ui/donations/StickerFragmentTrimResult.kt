/*
 * Hides the loader, then opens the edit screen with the cropped video, or the trimmed input when
 * the crop gave nothing.
 */
package com.jalreria.android.app.ui.donations

internal fun launchTrimmedVideo(
    fragment: StickerFragment,
    croppedPath: String?,
    inputPath: String
) {
    fragment.showLoader(false)
    if (croppedPath.isNullOrEmpty()) {
        fragment.launchEditSticker(StickerFragment.Screen.VIDEO, inputPath)
    } else {
        fragment.launchEditSticker(StickerFragment.Screen.VIDEO, croppedPath)
    }
}
